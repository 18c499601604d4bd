/*
 * Renders a note's header as a day label, with a short preview of the note below it. The label is
 * worked out from the note's day and today.
 */
package `fun`.harshit.keelnotes.ui

import app.ui.AppTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import `fun`.harshit.keelnotes.data.Journal
import `fun`.harshit.keelnotes.data.Note
import `fun`.harshit.keelnotes.data.preview

@Composable
fun ColumnScope.NoteHeaderContent(note: Note, today: String, day: String) {
    Text(
        text = Journal.dayLabel(note.day, today),
        color = if (note.day == day) AppTheme.current().primary else AppTheme.current().textPrimary,
        style = AppTheme.current().typography.titleLarge,
    )
    val preview = preview(note, 90)
    // An empty preview leaves out the second line; any other preview is capped at two lines and
    // ends with an ellipsis.
    if (preview.isNotEmpty()) Text(
        text = preview,
        color = AppTheme.current().secondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = AppTheme.current().typography.bodySmall,
    )
}
