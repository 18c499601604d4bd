/*
 * Shows pinned notes as a labelled, horizontally scrolling strip of tiles. Each tile is marked
 * selected when its note id equals selected, and gets its topic from topicById, while actions pass
 * through unchanged.
 */
package `fun`.harshit.keelnotes.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import `fun`.harshit.keelnotes.data.Note
import `fun`.harshit.keelnotes.data.Topic
import app.ui.Sizes
import app.ui.Spacing

// "Pinned" label above a horizontal row of pinned note tiles.
internal class NotesListViewPinnedSection(private val pinned: List<Note>, private val selected: String?, private val topicById: Map<String, Topic>, private val actions: NotesListActions) {
    @Composable
    operator fun invoke() {
        Column(verticalArrangement = Arrangement.spacedBy(Sizes.sectionGap)) {
            SectionLabel(
                label = "Pinned",
            )
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Spacing.sm),
            ) {
                // Keys must be unique within the row, so two pinned notes with one id make the
                // lazy layout throw; note id "a" gets key "pin:a". A topic missing from topicById
                // gives the tile null.
                items(pinned, key = { note -> "pin:" + note.id }) { note ->
                    PinnedTile(
                        note = note,
                        selected = note.id == selected,
                        topic = topicById.get(note.topic),
                        actions = actions,
                    )
                }
            }
        }
    }
}
