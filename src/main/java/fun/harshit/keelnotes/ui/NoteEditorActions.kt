/*
 * Holds the editor's actions for one Markdown note, all working on Compose state holders that the
 * caller passes in. Toolbar actions rewrite the body text and selection through MdEdit, and apply
 * stores the resulting Edit back into the body state. Attachments follow addImage, then
 * addAttachment, then commit. The attachment list and body are updated before commit reads every
 * field to build and save the Note. A successful save writes the stored note's updatedAt into
 * savedAt.
 */
@file:JvmName("NoteEditorKt")
@file:JvmMultifileClass

package `fun`.harshit.keelnotes.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.SnackHost
import `fun`.harshit.keelnotes.AttachmentFiles
import `fun`.harshit.keelnotes.NotesEnv
import `fun`.harshit.keelnotes.data.Attachment
import `fun`.harshit.keelnotes.data.AttachmentRefs
import `fun`.harshit.keelnotes.data.Edit
import `fun`.harshit.keelnotes.data.MdEdit
import `fun`.harshit.keelnotes.data.Note
import `fun`.harshit.keelnotes.data.formatTags
import `fun`.harshit.keelnotes.data.parseTags
import kotlinx.coroutines.CoroutineScope

internal fun addAttachment(
    attachments: MutableState<List<Attachment>>,
    body: MutableState<TextFieldValue>,
    noteId: String,
    title: MutableState<String>,
    tags: MutableState<String>,
    pinned: MutableState<Boolean>,
    topic: MutableState<String?>,
    savedAt: MutableLongState,
    attachment: Attachment,
    name: String,
) {
    // The new attachment must be in the editor's list before commit runs, because commit builds
    // the saved attachments from this list.
    attachments.value = AttachmentRefs.union(attachments.value, listOf(attachment))
    // The bounds are passed as min and max, so a backwards selection is ordered first: start 10
    // and end 4 give an insert range of 4 to 10. The toolbar actions below pass start and end as
    // they are.
    apply(body, MdEdit.insertBlock(body.value.text, noteEditorSel(body).min, noteEditorSel(body).max, AttachmentRefs.markdownFor(attachment.id, name)))
    // Saves right away, so the attachment and its reference persist without waiting for another
    // edit.
    commit(noteId, title, body, tags, pinned, topic, attachments, savedAt)
}

internal suspend fun addImage(
    host: SnackHost,
    attachments: MutableState<List<Attachment>>,
    body: MutableState<TextFieldValue>,
    noteId: String,
    title: MutableState<String>,
    tags: MutableState<String>,
    pinned: MutableState<Boolean>,
    topic: MutableState<String?>,
    savedAt: MutableLongState,
    uri: Uri,
    name: String,
) {
    // A null result means the import failed. Nothing is then added to the list or the body, and
    // nothing is saved.
    val attachment = AttachmentFiles.importImage(uri, name)
    if (attachment == null) {
        host.show("Could not read that picture", null, null)
    } else {
        addAttachment(attachments, body, noteId, title, tags, pinned, topic, savedAt, attachment, name)
    }
}

internal fun apply(body: MutableState<TextFieldValue>, edit: Edit) {
    // Text and selection are replaced together, so the cursor or selection lands where the Edit's
    // start and end put it.
    body.value = TextFieldValue(edit.text, TextRange(edit.start, edit.end))
}

internal fun commit(
    noteId: String,
    title: MutableState<String>,
    body: MutableState<TextFieldValue>,
    tags: MutableState<String>,
    pinned: MutableState<Boolean>,
    topic: MutableState<String?>,
    attachments: MutableState<List<Attachment>>,
    savedAt: MutableLongState,
) {
    // The stored note is the base so that fields this editor does not set keep their saved values;
    // Note(noteId) is used when nothing is stored yet.
    val existing = NotesEnv.get(noteId)
    // The title is trimmed before saving. Attachments are the union of the stored list and the
    // editor's list, so a reference saved earlier is not dropped when the editor's list lacks it.
    val note = (existing ?: Note(noteId)).copy(
        title = title.value.trim(),
        body = body.value.text,
        tags = parseTags(getTags(tags)),
        pinned = pinned.value,
        topic = topic.value,
        attachments = AttachmentRefs.union(existing?.attachments ?: emptyList(), attachments.value),
    )
    // Never create a note for an edit that ends empty; existing notes are still saved.
    if (existing == null && note.isBlank() && note.attachments.isEmpty()) {
        return
    }
    // When the save is skipped above, savedAt keeps its old value.
    savedAt.longValue = NotesEnv.save(note).updatedAt
}

/** The editor's Share: the note is saved, then its title and body (blank ones left out) are sent. */
internal fun saveNote(
    noteId: String,
    title: MutableState<String>,
    body: MutableState<TextFieldValue>,
    tags: MutableState<String>,
    pinned: MutableState<Boolean>,
    topic: MutableState<String?>,
    attachments: MutableState<List<Attachment>>,
    savedAt: MutableLongState,
    context: Context,
) {
    commit(noteId, title, body, tags, pinned, topic, attachments, savedAt)
    val text = listOf(title.value, body.value.text).filter { it.isNotBlank() }.joinToString("\n\n")
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(send, null))
}

/** The editor's Move to Trash: the note is saved, then trashed, then the editor is done with it. */
internal fun saveAndExit(
    noteId: String,
    snack: SnackHost,
    onDone: () -> Unit,
    title: MutableState<String>,
    body: MutableState<TextFieldValue>,
    tags: MutableState<String>,
    pinned: MutableState<Boolean>,
    topic: MutableState<String?>,
    attachments: MutableState<List<Attachment>>,
    savedAt: MutableLongState,
) {
    commit(noteId, title, body, tags, pinned, topic, attachments, savedAt)
    NotesEnv.trash(noteId)
    snack.show("Moved to Trash")
    onDone()
}

private fun ignoreFlag(flag: Boolean): Unit = Unit

// Initial tags field text for the note being edited.
internal fun tagsState(note: Note?): MutableState<String> = mutableStateOf(formatTags(note?.tags ?: emptyList()))

private fun getTags(tags: MutableState<String>): String = tags.value

private fun setTags(tags: MutableState<String>, value: String) { tags.value = value }

private fun onSelect(selected: MutableState<Int?>, index: Int) {
    selected.value = index
}

internal fun onBold(body: MutableState<TextFieldValue>) {
    // All four inline styles follow this pattern and differ only in the markers and the final
    // argument given to MdEdit.wrap.
    apply(body, MdEdit.wrap(body.value.text, noteEditorSel(body).start, noteEditorSel(body).end, "**", "**", "bold"))
}

internal fun onItalic(body: MutableState<TextFieldValue>) {
    apply(body, MdEdit.wrap(body.value.text, noteEditorSel(body).start, noteEditorSel(body).end, "*", "*", "italic"))
}

internal fun onStrike(body: MutableState<TextFieldValue>) {
    apply(body, MdEdit.wrap(body.value.text, noteEditorSel(body).start, noteEditorSel(body).end, "~~", "~~", "struck"))
}

internal fun onCode(body: MutableState<TextFieldValue>) {
    apply(body, MdEdit.wrap(body.value.text, noteEditorSel(body).start, noteEditorSel(body).end, "`", "`", "code"))
}

internal fun onCodeBlock(body: MutableState<TextFieldValue>, focus: FocusRequester) {
    apply(body, MdEdit.codeBlock(body.value.text, noteEditorSel(body).start, noteEditorSel(body).end))
    // runCatching swallows any exception thrown here, so the text edit already applied stays in
    // place.
    runCatching { focus.requestFocus() }
}

internal fun onHeading(body: MutableState<TextFieldValue>) {
    // Only the selection start is passed, so where the selection ends has no effect on this edit.
    apply(body, MdEdit.heading(body.value.text, noteEditorSel(body).start))
}

internal fun onBullet(body: MutableState<TextFieldValue>) {
    // Bullets, tasks and quotes all go through prefixLines and differ only in the prefix string.
    apply(body, MdEdit.prefixLines(body.value.text, noteEditorSel(body).start, noteEditorSel(body).end, "- "))
}

internal fun onNumbered(body: MutableState<TextFieldValue>) {
    // Numbering gets its own MdEdit call rather than a fixed prefix.
    apply(body, MdEdit.numbered(body.value.text, noteEditorSel(body).start, noteEditorSel(body).end))
}

internal fun onTask(body: MutableState<TextFieldValue>) {
    apply(body, MdEdit.prefixLines(body.value.text, noteEditorSel(body).start, noteEditorSel(body).end, "- [ ] "))
}

internal fun onQuote(body: MutableState<TextFieldValue>) {
    apply(body, MdEdit.prefixLines(body.value.text, noteEditorSel(body).start, noteEditorSel(body).end, "> "))
}

internal fun onLink(body: MutableState<TextFieldValue>, focus: FocusRequester) {
    apply(body, MdEdit.link(body.value.text, noteEditorSel(body).start, noteEditorSel(body).end))
    // As in onCodeBlock, a failure here is caught after the link text is already in the body.
    runCatching { focus.requestFocus() }
}

private fun onPickImage(picker: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>) {
    // ImageOnly limits the system picker to images; the chosen Uri, or null on cancel, goes to the
    // launcher's result callback.
    picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
}

private fun onTakePhoto(
    context: Context,
    camera: ManagedActivityResultLauncher<Uri, Boolean>,
    pendingPhoto: MutableState<Uri?>,
    host: SnackHost,
) {
    // The launcher and pendingPhoto are handed on unchanged; noteTakePhoto holds the capture logic.
    noteTakePhoto(context, camera, pendingPhoto, host)
}

private fun onInk(inkTarget: MutableState<InkTarget?>) {
    // Setting the target to New starts an ink drawing for a new attachment rather than for an
    // existing one.
    inkTarget.value = InkTarget.New
}

private fun onPaste(
    context: Context,
    host: SnackHost,
    scope: CoroutineScope,
    attachments: MutableState<List<Attachment>>,
    body: MutableState<TextFieldValue>,
    noteId: String,
    title: MutableState<String>,
    tags: MutableState<String>,
    pinned: MutableState<Boolean>,
    topic: MutableState<String?>,
    savedAt: MutableLongState,
) {
    // The paste logic takes the same note state as addAttachment, so anything pasted can be saved
    // through commit.
    notePaste(context, host, scope, attachments, body, noteId, title, tags, pinned, topic, savedAt)
}

internal fun onTitleChange(title: MutableState<String>, value: String) {
    title.value = value
}

private fun onTagsChange(tags: MutableState<String>, value: String) {
    setTags(tags, value)
}

private fun onTopicChange(topic: MutableState<String?>, value: String) {
    topic.value = value
}
