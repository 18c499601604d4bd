/*
 * A full-screen Compose note editor. It loads the note once per id and holds each field (title,
 * tags, pin, topic, body) as saveable state. A debounced effect writes those fields back, and the
 * editor flushes them again when it leaves composition. Gallery, camera, paste and ink all add
 * attachments, and each of these commits at once instead of waiting for the debounce. Callbacks
 * passed to EditorView change the state, and changes to the keyed fields restart the autosave
 * timer. Three nullable states open three overlays: the code screen, the zoom dialog and the ink
 * editor. The zoom dialog can hand an ink attachment over to the ink editor.
 */
@file:JvmName("NoteEditorKt")
@file:JvmMultifileClass

package `fun`.harshit.keelnotes.ui

import android.content.ActivityNotFoundException
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.MenuItem
import app.ui.LocalSnackHost
import app.ui.RoundedIcons
import `fun`.harshit.keelnotes.AttachmentFiles
import `fun`.harshit.keelnotes.NotesEnv
import `fun`.harshit.keelnotes.data.ATT_INK
import `fun`.harshit.keelnotes.data.Attachment
import `fun`.harshit.keelnotes.data.CodeBlocks
import `fun`.harshit.keelnotes.data.InkCodec
import `fun`.harshit.keelnotes.data.Note
import `fun`.harshit.keelnotes.data.NoteQuery
import `fun`.harshit.keelnotes.data.TopicStore
import `fun`.harshit.keelnotes.data.checklistItems
import `fun`.harshit.keelnotes.data.parseTags
import `fun`.harshit.keelnotes.data.toggleCheck
import `fun`.harshit.keelnotes.data.wordCount
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Edits closer together than this keep restarting the wait, so a burst of typing produces one save
 * 700 ms after the last keystroke.
 */
private const val AUTOSAVE_MS = 700L

/**
 * The note editor as a full-screen surface overlaying the list. Dismissing it is [onBack].
 * Autosaves after a quiet [AUTOSAVE_MS] (flushes on dismiss) into [Note] via [NotesEnv].
 *
 * The editing chrome ([EditorView]) is a pure leaf; this orchestrates draft state, the
 * attachment pickers, and the menu and key plumbing only.
 *
 * [topic] is the topic a brand-new note starts in; an existing note keeps its own.
 *
 * In [fullScreen] every touch bumps the reveal counter handed to [EditorView].
 *
 * [quick] is the task the editor was opened for; [onStarted] is called once it has been applied.
 */
@Composable
fun NoteEditor(
    noteId: String,
    onBack: () -> Unit,
    onSave: () -> Unit,
    modifier: Modifier = Modifier,
    topic: String? = null,
    fullScreen: Boolean = false,
    onFullScreenChange: (Boolean) -> Unit = {},
    quick: Quick? = null,
    onStarted: () -> Unit = {},
) {
    val context = LocalContext.current
    val snack = LocalSnackHost.current
    val scope = rememberCoroutineScope()
    // Read once per noteId, so the fields below start from a snapshot of the stored note taken
    // when it was opened; null marks a brand-new note.
    val existing: Note? = remember(noteId) { NotesEnv.get(noteId) }

    // Keyed on noteId so that opening a different note resets every draft field instead of
    // carrying the old one over.
    val noteTitle = rememberSaveable(noteId) { mutableStateOf(existing?.title.orEmpty()) }
    val tags = rememberSaveable(noteId) { tagsState(existing) }
    val pinned = rememberSaveable(noteId) { mutableStateOf(existing?.pinned ?: false) }
    // Only a brand-new note takes the [topic] argument; an existing note keeps its own, even none.
    val noteTopic: MutableState<String?> = rememberSaveable(noteId) { mutableStateOf(if (existing != null) existing.topic else topic) }
    // The saver keeps the selection and caret along with the text, so both survive recreation.
    val body = rememberSaveable(noteId, stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(existing?.body.orEmpty()))
    }
    val preview = rememberSaveable(noteId) { mutableStateOf(false) }
    // This uses plain remember rather than rememberSaveable. After recreation the list is rebuilt
    // from the re-read note, which already holds every attachment because each add commits at
    // once.
    val attachments: MutableState<List<Attachment>> = remember(noteId) {
        mutableStateOf(existing?.attachments.orEmpty())
    }
    // The attachment shown in the zoom dialog, the ink being drawn, and the code block shown full screen.
    val zoomed = remember { mutableStateOf<Attachment?>(null) }
    val ink = remember { mutableStateOf<InkTarget?>(null) }
    val codeBlock = remember { mutableStateOf<Int?>(null) }
    // Counts touches while in full screen; EditorView receives only the number.
    val reveal = remember { mutableIntStateOf(0) }
    /** When this note was last committed; 0 until the first save. */
    val savedAt = remember(noteId) { mutableLongStateOf(0L) }
    val bodyFocus = remember { FocusRequester() }

    // Closes over every piece of draft state, so callers need no arguments.
    fun commit() = commit(noteId, noteTitle, body, tags, pinned, noteTopic, attachments, savedAt)

    // The dispose callback is registered once, so it reads the latest commit through this state
    // rather than the lambda from the first composition.
    val commitNow = rememberUpdatedState<() -> Unit>(::commit)

    // Commit after a quiet period; any edit restarts the wait. Removing the
    // composable cancels the pending save, so the dispose below flushes it.
    LaunchedEffect(noteId, noteTitle.value, body.value.text, tags.value, pinned.value, noteTopic.value) {
        // Attachments and preview are not keys: attachment changes commit directly. Only the body
        // text is keyed, not the whole value, so moving the caret or selection never starts a
        // save.
        delay(AUTOSAVE_MS)
        commit()
    }

    DisposableEffect(noteId) {
        // Flushes an autosave that was still waiting when the editor left composition.
        onDispose { commitNow.value() }
    }

    // A brand-new note focuses the editor so the user can type at once; an existing note
    // opens to its content without the keyboard.
    LaunchedEffect(noteId) {
        if (existing == null) {
            // requestFocus throws if the requester is not yet attached to a focusable node, so a
            // failure is swallowed and the editor simply opens without focus.
            runCatching { bodyFocus.requestFocus() }
        }
    }

    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            scope.launch {
                val att = AttachmentFiles.importImage(uri)
                // A null import result is reported in a snackbar and leaves the list unchanged.
                if (att == null) {
                    snack.show("Couldn't attach the image")
                } else {
                    // Referenced in the body at the cursor and committed at once, because
                    // attachment changes do not restart the autosave effect.
                    addAttachment(attachments, body, noteId, noteTitle, tags, pinned, noteTopic, savedAt, att, "photo")
                }
            }
        }
    }

    // Where the camera is asked to write the photo being taken.
    val pendingShot = remember { mutableStateOf<Uri?>(null) }
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        val uri = pendingShot.value
        // Cleared before the check, so a cancelled or failed capture cannot leave a stale uri for
        // the next shot.
        pendingShot.value = null
        if (taken && uri != null) {
            scope.launch {
                val att = AttachmentFiles.importImage(uri, "camera")
                if (att == null) {
                    snack.show("Couldn't attach the photo")
                } else {
                    addAttachment(attachments, body, noteId, noteTitle, tags, pinned, noteTopic, savedAt, att, "camera")
                }
            }
        }
    }

    fun paste() = notePaste(context, snack, scope, attachments, body, noteId, noteTitle, tags, pinned, noteTopic, savedAt)

    // Apply the task the editor was opened for, then report it consumed. Checklist seeds
    // a `- [ ] ` line with the caret at its end.
    LaunchedEffect(noteId, quick) {
        when (quick) {
            // Seeds only an empty body, so an existing note's text is never overwritten.
            Quick.Checklist -> if (body.value.text.isEmpty()) {
                // TextRange(6) is the length of "- [ ] ", which puts the caret right after the
                // box.
                body.value = TextFieldValue("- [ ] ", TextRange(6))
            }

            Quick.Photo -> picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            Quick.Ink -> ink.value = InkTarget.New
            Quick.Paste -> paste()
            // A plain note and the journal have nothing to start in the editor.
            Quick.Note, Quick.Journal -> Unit
            null -> Unit
        }
        // Reported only after the task has run, so the caller can clear [quick]; a new value of
        // quick runs this effect again.
        if (quick != null) onStarted()
    }

    val items = NotesEnv.items
    // Deleted topics are dropped before ordering.
    val topics = TopicStore.ordered(NotesEnv.topicItems.filter { !it.deleted })
    val tagSuggestions = remember(items, tags.value) {
        // For example, with tags "work, home", neither tag is suggested again, and at most the
        // first eight other names from the counts remain.
        val alreadyUsed = parseTags(tags.value).toSet()
        NoteQuery.tagCounts(NoteQuery.live(items))
            .map { (name, _) -> name }
            .filter { it !in alreadyUsed }
            .take(8)
    }
    // These derive from the text alone and are recomputed only when it changes, not on every caret
    // move.
    val checklist = remember(body.value.text) { checklistItems(body.value.text) }
    val wordCount = remember(body.value.text) { wordCount(body.value.text) }
    val scroll = rememberScrollState()

    // Rebuilt on each composition, so the wide-code label always shows the current setting.
    val menuItems = listOf(
        MenuItem("Share", onClick = {
            saveNote(noteId, noteTitle, body, tags, pinned, noteTopic, attachments, savedAt, context)
        }, icon = RoundedIcons.getShare()),
        MenuItem("Wider code in preview: ${if (NotesEnv.wideCode) "on" else "off"}",
            onClick = { NotesEnv.updateWideCode(!NotesEnv.wideCode) }, icon = NotesIcons.code),
        MenuItem("Move to Trash", onClick = {
            saveAndExit(noteId, snack, onSave, noteTitle, body, tags, pinned, noteTopic, attachments, savedAt)
        }, true, icon = RoundedIcons.getDelete()),
    )

    Box(
        modifier
            .fillMaxSize()
            .pointerInput(fullScreen) {
                // The gesture block restarts whenever fullScreen changes; outside full screen it
                // does nothing.
                if (fullScreen) {
                    awaitEachGesture {
                        // requireUnconsumed = false counts taps that children such as the text
                        // field have already consumed. Nothing is consumed here, so children still
                        // get the touch.
                        awaitFirstDown(requireUnconsumed = false)
                        reveal.intValue++
                    }
                }
            }
    ) {
        EditorView(
            existing == null,
            noteTitle.value,
            { noteTitle.value = it },
            tags.value,
            { tags.value = it },
            tagSuggestions,
            topics,
            noteTopic.value,
            { noteTopic.value = it },
            body.value,
            { body.value = it },
            preview.value,
            { preview.value = it },
            pinned.value,
            { pinned.value = !pinned.value },
            attachments.value,
            checklist,
            wordCount,
            savedAt.longValue > 0L,
            fullScreen,
            onFullScreenChange,
            onBack,
            menuItems,
            scroll,
            { body.value = body.value.copy(text = toggleCheck(body.value.text, it)) },
            { zoomed.value = it },
            { codeBlock.value = it },
            NotesEnv.wideCode,
            Modifier
                .focusRequester(bodyFocus)
                .onPreviewKeyEvent { event ->
                    if (event.type == KeyEventType.KeyDown && event.isCtrlPressed && event.key == Key.V) {
                        // Returning true stops the text field's own paste from running as well;
                        // every other key passes through.
                        paste()
                        true
                    } else {
                        false
                    }
                },
            FormatActions(
                { onBold(body) },
                { onItalic(body) },
                { onStrike(body) },
                { onCode(body) },
                { onLink(body, bodyFocus) },
                { onHeading(body) },
                { onBullet(body) },
                { onNumbered(body) },
                { onTask(body) },
                { onQuote(body) },
                { onCodeBlock(body, bodyFocus) },
                { picker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
                {
                    // The uri is stored before launch so the result callback can find it.
                    val uri = AttachmentFiles.newCaptureUri(context)
                    pendingShot.value = uri
                    try {
                        camera.launch(uri)
                    } catch (e: ActivityNotFoundException) {
                        // With no camera app to handle the request, the pending uri is dropped and
                        // the user is told.
                        pendingShot.value = null
                        snack.show("No camera app found")
                    }
                },
                { ink.value = InkTarget.New },
                { paste() },
            ),
            reveal.intValue,
        )
    }

    // The index points into the blocks extracted from the current text, re-extracted whenever the
    // text changes.
    codeBlock.value?.let { index ->
        val blocks = remember(body.value.text) { CodeBlocks.extract(body.value.text) }
        CodeScreen(blocks, index) { codeBlock.value = null }
    }

    // Only ink attachments get an edit action. Choosing it closes the zoom dialog and opens the
    // ink editor on that attachment.
    zoomed.value?.let { att ->
        ZoomDialog(
            att,
            { zoomed.value = null },
            if (att.kind == ATT_INK) {
                {
                    ink.value = InkTarget.Edit(att)
                    zoomed.value = null
                }
            } else {
                null
            },
        )
    }

    ink.value?.let { target ->
        val doc = remember(target) {
            (target as? InkTarget.Edit)?.let { InkCodec.decode(AttachmentFiles.strokes(it.att.id)) }
        }
        InkEditor(
            doc,
            { edited, png, _ ->
                val att = AttachmentFiles.saveInk((target as? InkTarget.Edit)?.att, InkCodec.encode(edited), png)
                ink.value = null
                // An edited drawing keeps its place in the body: the attachment with the same id is
                // removed and the saved one appended, so it moves to the end of the list. A new
                // one is referenced at the cursor. The note is then committed at once.
                if (target is InkTarget.Edit) {
                    attachments.value = attachments.value.filterNot { it.id == att.id } + att
                    commit()
                } else {
                    addAttachment(attachments, body, noteId, noteTitle, tags, pinned, noteTopic, savedAt, att, "drawing")
                }
            },
            { ink.value = null },
        )
    }
}
