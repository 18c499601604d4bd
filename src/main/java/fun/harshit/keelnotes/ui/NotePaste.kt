/*
 * Brings outside content into a note's body: pasting sends a clipboard image to the attachment
 * path in a coroutine, while HTML and plain text are inserted right away over the current
 * selection. Taking a photo creates a cache file, shares it through a FileProvider and starts the
 * camera.
 */
@file:JvmName("NoteEditorKt")
@file:JvmMultifileClass

package `fun`.harshit.keelnotes.ui

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.FileProvider
import app.ui.SnackHost
import `fun`.harshit.keelnotes.data.Attachment
import `fun`.harshit.keelnotes.data.MdEdit
import `fun`.harshit.keelnotes.data.Paste
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

// Pastes the first clipboard item: an image becomes an attachment, HTML is converted to
// Markdown, anything else is inserted as plain text over the current selection.
internal fun notePaste(
    context: Context,
    snack: SnackHost,
    scope: CoroutineScope,
    atts: MutableState<List<Attachment>>,
    body: MutableState<TextFieldValue>,
    noteId: String,
    title: MutableState<String>,
    tagsText: MutableState<String>,
    pinned: MutableState<Boolean>,
    topic: MutableState<String?>,
    savedAt: MutableLongState
) {
    val clipboard = context.getSystemService("clipboard") as ClipboardManager
    val clip = clipboard.primaryClip
    // An empty clip yields a null item, so both a missing clip and an empty clip show the same
    // message.
    val item = clip?.takeIf { it.itemCount > 0 }?.getItemAt(0)
    if (clip == null || item == null) {
        snack.show("Nothing to paste", null, null)
        return
    }
    val description = clip.description
    val uri = item.uri
    // Both a uri and an image MIME type are required; a uri without that type falls through to
    // text via coerceToText.
    if (uri != null && description.hasMimeType("image/*")) {
        // Launched in scope, so the paste returns before the image is added.
        scope.launch {
            addImage(
                snack,
                atts,
                body,
                noteId,
                title,
                tagsText,
                pinned,
                topic,
                savedAt,
                uri,
                "pasted image"
            )
        }
    } else if (item.htmlText != null && description.hasMimeType("text/html")) {
        // TextRange min and max ignore selection direction: a selection from 10 back to 4 replaces
        // 4 to 10, and a collapsed cursor just inserts.
        apply(
            body,
            MdEdit.insert(
                body.value.text,
                noteEditorSel(body).min,
                noteEditorSel(body).max,
                Paste.htmlToMarkdown(item.htmlText)
            )
        )
    } else {
        apply(
            body,
            MdEdit.insert(
                body.value.text,
                noteEditorSel(body).min,
                noteEditorSel(body).max,
                item.coerceToText(context).toString()
            )
        )
    }
}

internal fun noteEditorSel(body: MutableState<TextFieldValue>): TextRange {
    return body.value.selection
}

// Creates a cache file for the camera, remembers its uri and starts the capture.
internal fun noteTakePhoto(
    context: Context,
    launcher: ActivityResultLauncher<Uri>,
    photoUri: MutableState<Uri?>,
    snack: SnackHost
) {
    try {
        // The timestamp keeps each capture's name distinct, and mkdirs creates the camera folder
        // when it is missing.
        val file = File(
            File(context.cacheDir, "camera").apply { mkdirs() },
            "IMG_${System.currentTimeMillis()}.jpg"
        )
        // The authority must match a FileProvider the app declares, or getUriForFile throws.
        val uriForFile = FileProvider.getUriForFile(
            context,
            context.packageName + ".files",
            file
        )
        // The uri is stored before launching so the captured file can be found when the camera
        // returns.
        photoUri.value = uriForFile
        launcher.launch(uriForFile)
    } catch (e: Throwable) {
        // photoUri may already hold the uri here if the launch was what failed.
        snack.show("No camera available", null, null)
    }
}
