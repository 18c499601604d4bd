package `fun`.harshit.keelnotes.ui

import androidx.compose.runtime.Composable

// Quick action row at the top of the notes list.
internal class NotesListViewQuickRow(private val actions: NotesListActions) {
    @Composable
    operator fun invoke() {
        // The row receives only the quick callbacks from actions.
        QuickRow(
            actions = actions.onQuick,
        )
    }
}
