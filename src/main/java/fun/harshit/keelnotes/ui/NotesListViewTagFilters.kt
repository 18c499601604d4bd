package `fun`.harshit.keelnotes.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.Components

// Tag chips: one to clear the filter, then up to 20 tags with their note counts.
internal class NotesListViewTagFilters(private val tag: String?, private val onTag: (String?) -> Unit, private val tags: List<Pair<String, Int>>) {
    @Composable
    operator fun invoke() {
        // Keyed on onTag so the clear callback keeps its identity across recompositions.
        val clearFilter = remember(onTag) { { onTag(null) } }
        Components.Chip(
            label = "All tags",
            selected = tag == null,
            onClick = clearFilter,
        )
        // Tags past the first 20 get no chip.
        tags.take(20).forEach { (name, count) ->
            val label = "#$name $count"
            // Tapping the selected tag again clears the filter.
            val next = if (tag == name) null else name
            // tag and name are keys because the captured next value changes whenever either does.
            val toggleTag = remember(onTag, tag, name) { { onTag(next) } }
            Components.Chip(
                label = label,
                selected = tag == name,
                onClick = toggleTag,
            )
        }
    }
}
