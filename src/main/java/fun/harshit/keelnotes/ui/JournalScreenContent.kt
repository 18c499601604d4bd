/*
 * Lays out the journal screen as a month grid above a list of note headers, and the list fills the
 * remaining height. Choosing a month in the grid writes it as a string into monthState. Tapping a
 * day in the grid or a note in the list sends that day string to onDay.
 */
package `fun`.harshit.keelnotes.ui

import app.ui.Components
import app.ui.Sizes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import `fun`.harshit.keelnotes.data.Note
import java.time.LocalDate
import java.time.YearMonth

@Composable
fun JournalScreenContent(month: YearMonth, monthState: MutableState<String>, date: LocalDate, today: String, byDay: Map<String, Note>, onDay: (String) -> Unit, entries: List<Note>, day: String) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The grid gets a month callback that stores the month's string form, so monthState holds
        // text rather than the month object.
        MonthGrid(
            month = month,
            onMonth = { m -> monthState.value = "$m" },
            focused = date,
            today = today,
            byDay = byDay,
            onDay = onDay,
            modifier = Modifier
                .padding(horizontal = Sizes.paddingSmall()),
        )
        // weight(1f) gives the list whatever height the grid leaves, so the list scrolls inside
        // that space instead of pushing the grid away.
        LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth(), contentPadding = PaddingValues(Sizes.paddingSmall()), verticalArrangement = Arrangement.spacedBy(Sizes.paddingLarge())) {
            // Keying items by note id keeps each row's remembered click action with its note when
            // the list changes; the action is rebuilt only when onDay or the note changes.
            items(items = entries, key = { it.id }) { note ->
                Components.Column(
                    onClick = remember(onDay, note) { DayClickAction(onDay, note) },
                ) {
                    // Passing day lets the header highlight the note of the selected day.
                    NoteHeaderContent(note, today, day)
                }
            }
        }
    }
}
