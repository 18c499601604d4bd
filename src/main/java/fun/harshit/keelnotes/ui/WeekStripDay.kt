/*
 * Draws one week as seven equal-width DayCells, each taking a weight of 1, starting at weekStart;
 * offset 6 gives weekStart plus six days. The invoke operator has an AnimatedContentScope
 * receiver, so it can only be called where that scope is available.
 */
package `fun`.harshit.keelnotes.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.Sizes
import `fun`.harshit.keelnotes.data.Note
import java.time.LocalDate

internal class WeekStripDay(
    private val selectedDate: LocalDate,
    private val today: String,
    private val byDay: Map<String, Note>,
    private val onDay: (String) -> Unit,
) {
    @Composable
    operator fun AnimatedContentScope.invoke(weekStart: LocalDate) =
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Sizes.paddingSmall()),
        ) {
            repeat(7) { offset ->
                val day = weekStart.plusDays(offset.toLong())
                val isSelected = day == selectedDate
                // Days are matched to today and to byDay keys by LocalDate.toString(), the ISO
                // year-month-day form, so both must use that same text.
                val isToday = day.toString() == today
                val existingNote = byDay[day.toString()]
                // Keyed on onDay and day, so DayCell gets the same click lambda across
                // recompositions until either changes.
                val onDayClick = remember(onDay, day) { { onDay(day.toString()) } }

                DayCell(
                    date = day,
                    selected = isSelected,
                    isToday = isToday,
                    note = existingNote,
                    showWeekday = true,
                    onClick = onDayClick,
                    modifier = Modifier.weight(1f),
                )
            }
        }
}
