/*
 * Shows a month picker screen with an action bar and a month grid, and the picker stays open while
 * monthOpen is true. The back action and picking a day both set monthOpen to false. Picking a day
 * then forwards it to onDay.
 */
package `fun`.harshit.keelnotes.ui

import app.ui.Components
import app.ui.Sizes
import app.ui.Spacing
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import `fun`.harshit.keelnotes.data.Note
import java.time.LocalDate
import java.time.YearMonth

@Composable
fun ColumnScope.MonthPickerContent(monthOpen: MutableState<Boolean>, month: YearMonth, monthState: MutableState<String>, date: LocalDate, today: String,byDay: Map<String, Note>, onDay: (String) -> Unit) {
    Components.ActionBar(
        title = "Month",
        onBack = { monthOpen.value = false },
    )
    // The month callback is remembered per monthState, so the grid receives the same lambda across
    // recompositions, and it stores the month's toString text.
    val pick = remember(monthState) { { m: YearMonth -> monthState.value = m.toString() } }
    // Picking a day closes the picker before handing the day on.
    val pickDay = remember(monthOpen, onDay) {
        {  d: String ->
            monthOpen.value = false
            onDay(d)
        }
    }
    // The grid uses the picker's own callbacks, so choosing a month keeps the picker open.
    MonthGrid(
        month = month, onMonth = pick,
        focused = date, today = today, byDay = byDay, onDay = pickDay,
        modifier = Modifier.padding(horizontal = Spacing.lg, vertical = Sizes.paddingLarge()),
    )
}
