package `fun`.harshit.keelnotes.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import app.ui.Components
import app.ui.SnackHost
import app.ui.Symbol
import `fun`.harshit.keelnotes.NotesEnv
import `fun`.harshit.keelnotes.data.Note
import kotlinx.coroutines.CoroutineScope

/**
 * The home screen's per-tab content: tab 0 is the notes list with its editor
 * pane, tab 1 the journal and any other tab the trash.
 */
internal class NotesHomeContent(
    private val wide: Boolean,
    private val full: Boolean,
    private val selected: MutableState<String?>,
    private val items: List<Note>,
    private val topicTab: MutableState<String?>,
    private val quick: (Quick) -> Unit,
    private val scope: CoroutineScope,
    private val snack: SnackHost,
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
                    onNew = { quick(Quick.Note) },
                    onQuick = quick,
                    onSync = { syncNow(scope, snack) }
                )
            }, {
                // Read once so the null check, the key and noteId all use the same id.
                val sel = selected.value
                if (sel != null) {
                    // Keyed on the note id so switching notes starts a fresh editor.
                    key(sel) {
                        // Back clears the selection (NoteEditor takes a back action on every
                        // layout). start holds a Quick name. An unknown name yields no quick, and
                        // consuming it clears the name so it applies once.
                        NoteEditor(
                            noteId = sel,
                            onBack = { selected.value = null },
                            onSave = { selected.value = null },
                            topic = topicTab.value,
                            fullScreen = full,
                            onFullScreenChange = { fullNote.value = it },
                            quick = start.value?.let { n -> Quick.entries.firstOrNull { it.name == n } },
                            onStarted = { start.value = null }
                        )
                    }
                } else {
                    // Shown whenever nothing is selected, including after a delete clears the
                    // selection.
                    Components.EmptyState(
                        title = "Pick a note",
                        description = "Or start a new one with a tile on the left.",
                        icon = Symbol.Empty.icon
                    )
                }
            })

            1 -> Column(Modifier.fillMaxSize()) {
                PageHeader("Journal", onSync = { syncNow(scope, snack) })
                // weight(1f) gives the screen whatever height the header leaves.
                Box(Modifier.weight(1f)) {
                    JournalScreen(items, journalDay.value ?: NotesEnv.today(), { journalDay.value = it }, wide)
                }
            }

            else -> Column(Modifier.fillMaxSize()) {
                PageHeader("Trash", onSync = { syncNow(scope, snack) })
                Box(Modifier.weight(1f)) {
                    TrashScreen(items)
                }
            }
        }
    }
}
