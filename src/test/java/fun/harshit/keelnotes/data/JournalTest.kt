/*
 * Checks Journal's date helpers: zone-aware day keys, entry ids and key validation. It also covers
 * the writing streak, Monday-first week and month grids, and relative day labels. The last test
 * checks when a journal note counts as written and which prompt a date gets.
 */
package `fun`.harshit.keelnotes.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId

class JournalTest {
    /**
     * Parses an ISO yyyy-MM-dd date.
     */
    private fun d(s: String) = LocalDate.parse(s)

    @Test
    fun dayKeysAndIds() {
        assertEquals("1970-01-01", Journal.dayKey(0, ZoneId.of("UTC")))
        // Epoch millisecond 0 is still 31 December 1969 in New York, so the key follows the local
        // date in the given zone.
        assertEquals("1969-12-31", Journal.dayKey(0, ZoneId.of("America/New_York")))
        assertEquals("j-2024-05-01", Journal.idFor("2024-05-01"))
        assertTrue(Journal.isDay("2024-02-29"))
        // A key must be a real calendar date in zero-padded form: 30 February and a one-digit
        // month are both rejected.
        assertFalse(Journal.isDay("2023-02-30"))
        assertFalse(Journal.isDay("2024-2-01"))
    }

    @Test
    fun streakCountsBackFromTodayOrYesterday() {
        val days = setOf("2024-05-10", "2024-05-09", "2024-05-07")
        // The 10th and the 9th are consecutive; the missing 8th stops the count at 2.
        assertEquals(2, Journal.streak(days, d("2024-05-10")))
        assertEquals(2, Journal.streak(days, d("2024-05-11"))) // today unwritten: not broken yet
        // With neither the 12th nor the 11th written, the streak is 0 even though earlier days
        // exist.
        assertEquals(0, Journal.streak(days, d("2024-05-12")))
    }

    @Test
    fun weekAndMonthGrids() {
        // Weeks run Monday to Sunday, so Sunday the 12th is the last day of the week that starts
        // on the 6th.
        val week = Journal.weekOf(d("2024-05-12")) // a Sunday
        assertEquals(d("2024-05-06"), week.first())
        assertEquals(d("2024-05-12"), week.last())
        val may = Journal.monthGrid(YearMonth.of(2024, 5)) // starts on a Wednesday
        // May 2024 has 31 days. Two null pads before Wednesday the 1st make 33 cells, and two
        // trailing nulls complete five rows of seven, for 35.
        assertEquals(35, may.size)
        assertNull(may[1])
        assertEquals(d("2024-05-01"), may[2])
        assertNull(may[34])
        // February 2021 starts on a Monday and has 28 days, so its grid is exactly four full
        // weeks.
        assertEquals(28, Journal.monthGrid(YearMonth.of(2021, 2)).size) // Monday start, no padding
    }

    @Test
    fun labelsEntriesAndPrompts() {
        // dayLabel compares a day key against today's key.
        assertEquals("Today", Journal.dayLabel("2024-05-10", "2024-05-10"))
        assertEquals("Yesterday", Journal.dayLabel("2024-05-09", "2024-05-10"))
        assertEquals("Tomorrow", Journal.dayLabel("2024-05-11", "2024-05-10"))
        // Other days in the same year show weekday, day and month; a different year appends the
        // year.
        assertEquals("Wed 1 May", Journal.dayLabel("2024-05-01", "2024-05-10"))
        assertEquals("Mon 1 May 2023", Journal.dayLabel("2023-05-01", "2024-05-10"))
        // A string that is not a date key comes back unchanged.
        assertEquals("soon", Journal.dayLabel("soon", "2024-05-10"))
        val j = Note("j-2024-05-01", kind = "journal", day = "2024-05-01", body = " ")
        // A journal note with a blank body and no mood has no entry, and a mood alone is enough to
        // make one. A deleted note does not count, and neither does a note of another kind, even
        // with text.
        assertFalse(Journal.hasEntry(j))
        assertTrue(Journal.hasEntry(j.copy(mood = 2)))
        assertFalse(Journal.hasEntry(j.copy(mood = 2, deleted = true)))
        assertFalse(Journal.hasEntry(j.copy(kind = "note", body = "x")))
        // Epoch day -1 maps to prompts[29], so a date before 1970 still lands inside the prompt
        // list rather than at a negative index.
        assertEquals(Journal.prompts[29], Journal.promptFor(LocalDate.ofEpochDay(-1)))
    }
}
