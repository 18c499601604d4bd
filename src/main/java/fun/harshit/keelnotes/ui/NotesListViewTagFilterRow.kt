/*
 * Wraps the tag chips in a full-width section; tag, onTag and tags pass unchanged to
 * NotesListViewTagFilters, which is built anew each time the section content composes.
 */
package `fun`.harshit.keelnotes.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.Components

// Full-width section holding the tag filter chips.
internal class NotesListViewTagFilterRow(private val tag: String?, private val onTag: (String?) -> Unit, private val tags: List<Pair<String, Int>>) {
    @Composable
    operator fun invoke() {
        Components.Section(
            modifier = Modifier.fillMaxWidth(),
            content = { NotesListViewTagFilters(tag, onTag, tags)() },
        )
    }
}
