package `fun`.harshit.keelnotes.ui

import androidx.compose.runtime.Composable
import app.ui.Components
import `fun`.harshit.keelnotes.data.Note

// Shown when the list is empty: either no notes at all, or nothing matches the filters.
internal class NotesListViewEmptyState(private val live: List<Note>, private val actions: NotesListActions) {
    @Composable
    operator fun invoke() {
        // An empty live list means no notes exist, so only then is a create action offered.
        // Otherwise the label and action are both null.
        Components.EmptyState(
            title = if (live.isEmpty()) "No notes yet" else "Nothing matches",
            description = if (live.isEmpty()) "Notes are saved on this phone first. Tap Note to write one." else "Try other words, or clear the tag or topic.",
            actionLabel = if (live.isEmpty()) "New note" else null,
            onAction = if (live.isEmpty()) actions.onNew else null,
        )
    }
}
