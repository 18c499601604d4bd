package `fun`.harshit.keelnotes.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import `fun`.harshit.core.ds.DsEmptyState
import `fun`.harshit.core.ds.DsSnack
import `fun`.harshit.core.ds.NoteIcons
import `fun`.harshit.keelnotes.data.Note
import kotlinx.coroutines.CoroutineScope

/**
 * The home screen's per-tab content: tab 0 is the notes list with its editor
 * pane, tab 1 the journal and any other tab the trash.
 */
private class NotesHomeContent(
    private val wide: Boolean,
    private val full: Boolean,
    private val selected: MutableState<String?>,
    private val items: List<Note>,
    private val topicTab: MutableState<String?>,
    private val quick: (Quick) -> Unit,
    private val scope: CoroutineScope,
    private val snack: DsSnack,
    private val fullNote: MutableState<Boolean>,
    private val start: MutableState<String?>,
    private val journalDay: MutableState<String?>
) {
    @Composable
    operator fun invoke(i: Int) {
        when (i) {
            // The pane is told whether a note is selected, alongside the wide and full flags.
            0 -> NotesPane(wide, full, selected.value != null, {
                NotesList(
                    items = items,
                    selectedId = selected.value,
                    topicTab = topicTab.value,
                    onTopic = { topicTab.value = it },
                    onSelect = { selected.value = it },
                    onQuick = { quick(Quick.Note) },
                    onStartWith = quick,
                    onSync = { syncNow(scope, snack) }
                )
            }, {
                // Read once so the null check, the key and noteId all use the same id.
                val sel = selected.value
                if (sel != null) {
                    // Keyed on the note id so switching notes starts a fresh editor.
                    key(sel) {
                        // Narrow layouts back out by clearing the selection, while wide ones get
                        // no back action. start holds a Quick name. An unknown name yields no
                        // startWith, and consuming it clears the name so it applies once.
                        NoteEditor(
                            noteId = sel,
                            onBack = if (wide) null else ({ selected.value = null }),
                            onDeleted = { selected.value = null },
                            topicTab = topicTab.value,
                            isFull = full,
                            onFullChange = { fullNote.value = it },
                            startWith = start.value?.let { n -> Quick.entries.firstOrNull { it.name == n } },
                            onConsumeStart = { start.value = null }
                        )
                    }
                } else {
                    // Shown whenever nothing is selected, including after a delete clears the
                    // selection.
                    DsEmptyState(
                        title = "Pick a note",
                        body = "Or start a new one with a tile on the left.",
                        icon = NoteIcons.Empty()
                    )
                }
            })

            1 -> Column(Modifier.fillMaxSize()) {
                PageHeader("Journal", onBack = { syncNow(scope, snack) })
                // weight(1f) gives the screen whatever height the header leaves.
                Box(Modifier.weight(1f)) {
                    JournalScreen(items, journalDay.value, { journalDay.value = it }, wide)
                }
            }

            else -> Column(Modifier.fillMaxSize()) {
                PageHeader("Trash", onBack = { syncNow(scope, snack) })
                Box(Modifier.weight(1f)) {
                    TrashScreen(items)
                }
            }
        }
    }
}
