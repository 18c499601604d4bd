/*
 * Bundles the eight callbacks of the main Notes screen into one value so they can be passed
 * together, with a no-op instance for callers that wire none.
 */
package `fun`.harshit.keelnotes.ui

import `fun`.harshit.keelnotes.data.Note

/**
 * NotesListActions
 *
 * Grouped callbacks for the main Notes screen.
 */
class NotesListActions(
    val onOpen: (String) -> Unit,
    val onNew: () -> Unit,
    val onQuick: (Quick) -> Unit,
    val onTopic: (String) -> Unit,
    val onTopics: () -> Unit,
    val onSync: () -> Unit,
    val onPin: (Note) -> Unit,
    val onTrash: (Note) -> Unit,
) {
    companion object {
        /**
         * Every callback here ignores its argument and does nothing.
         */
        val None = NotesListActions(
            onOpen = {},
            onNew = {},
            onQuick = {},
            onTopic = {},
            onTopics = {},
            onSync = {},
            onPin = {},
            onTrash = {},
        )
    }
}
