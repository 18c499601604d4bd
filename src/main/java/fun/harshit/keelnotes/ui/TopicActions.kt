/*
 * Bundles the topic-editing callbacks, with a no-op set and a live set that forwards each call to
 * NotesEnv.
 */
package `fun`.harshit.keelnotes.ui

import `fun`.harshit.keelnotes.NotesEnv
import `fun`.harshit.keelnotes.data.Topic

/**
 * TopicActions
 *
 * Grouped callbacks for TopicActions UI.
 */
class TopicActions(
    val onAdd: (String) -> Topic?,
    val onRename: (String, String) -> Unit,
    val onColour: (String, String) -> Unit,
    val onMove: (String, Int) -> Unit,
    val onArchive: (String) -> Unit,
) {
    companion object {
        /**
         * onAdd returns null here, so callers see no topic created.
         */
        val None = TopicActions(
            onAdd = { null },
            onRename = { _, _ -> },
            onColour = { _, _ -> },
            onMove = { _, _ -> },
            onArchive = {},
        )

        /**
         * New topics always start with the colour key "violet"; every other callback passes its
         * arguments straight through to NotesEnv.
         */
        val Live = TopicActions(
            onAdd = { NotesEnv.addTopic(it, "violet") },
            onRename = { id, name -> NotesEnv.renameTopic(id, name) },
            onColour = { id, key -> NotesEnv.recolorTopic(id, key) },
            onMove = { id, delta -> NotesEnv.moveTopic(id, delta) },
            onArchive = { NotesEnv.archiveTopic(it) },
        )
    }
}
