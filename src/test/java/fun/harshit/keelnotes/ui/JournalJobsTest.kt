/*
 * Exercises the journal screen under Robolectric: the week strip, the month sheet, the wide
 * layout, the entry with its prompt and word tally, mood, streak and days written, the
 * JOURNAL_TODAY launch action, and sync. Expected days and labels are derived from
 * NotesEnv.today() and Journal's helpers, so they match what the app computes. The helpers read
 * the semantics tree for cell text, and marked renders the scene into a Skia bitmap to look for a
 * day's dot by comparing pixel colours. The sync test starts a SyncServer, hands the same token to
 * TokenProvider, points the "server_url" setting at the server, and stops the server in finally
 * whether or not the assertions pass.
 */
package `fun`.harshit.keelnotes.ui

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import `fun`.harshit.keelnotes.MainActivity
import `fun`.harshit.keelnotes.NotesEnv
import `fun`.harshit.keelnotes.RobolectricTests
import `fun`.harshit.keelnotes.data.ACTION_JOURNAL_TODAY
import `fun`.harshit.keelnotes.data.Journal
import `fun`.harshit.keelnotes.startApp
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.jetbrains.skia.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.Screen
import standin.SyncServer
import standin.TokenProvider

/**
 * The journal's jobs, from the home screen's Journal tab or the JOURNAL_TODAY action. Each test writes
 * to days of its own: the streak's today and the two days before, the week before (writing), the week
 * after (mood), two weeks before (sync), a free day of a past month (the grid's marks).
 */
@RunWith(RobolectricTestRunner::class)
@Category(RobolectricTests::class)
class JournalJobsTest {
    /**
     * A getter, so each use parses NotesEnv.today() again as an ISO date.
     */
    private val today get() = LocalDate.parse(NotesEnv.today())
    /**
     * English locale, so formatted weekday and month names compare with the English text shown
     * whatever the default locale is.
     */
    private val longDay = DateTimeFormatter.ofPattern("EEEE d MMMM", Locale.ENGLISH)
    private val monthName = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)

    /**
     * Launches the app with the JOURNAL_TODAY action.
     */
    private fun journalToday() = startApp(Intent(ACTION_JOURNAL_TODAY))

    /**
     * Joins every Text entry with no separator; null when the node has no text.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    /** Taps the last cell showing [day] (the month sheet's, over the week strip). */
    private fun Screen.tapLast(day: Int) {
        // last throws if no node shows the number.
        tapAt(nodes().last { it.text() == "$day" }.boundsInRoot.center)
        settle()
    }

    /** Whether the last cell showing [day] draws a dot under its number (the mark of a day with an entry). */
    private fun Screen.marked(day: Int): Boolean {
        val number = nodes().last { it.text() == "$day" }
        val cell = number.parent!!.boundsInRoot
        // Renders the scene at the current time into an image and wraps it as a Skia bitmap.
        val pixels = Bitmap.makeFromImage(scene.render(System.nanoTime()))
        // The column through the cell's centre is where a dot is drawn; the column a quarter of
        // the width in from the left serves as the background to compare against.
        val x = cell.center.x.toInt()
        val plain = (cell.left + cell.width / 4).toInt()
        // Down to the cell's edge, which its ring draws.
        return (number.boundsInRoot.bottom.toInt() until (cell.bottom - cell.height / 10).toInt()).any { y -> pixels.getColor(x, y) != pixels.getColor(plain, y) }
    }

    /**
     * Reads the count from the first shown text matching "N days written"; firstNotNullOf throws
     * if none matches.
     */
    private fun Screen.daysWritten() = shown().firstNotNullOf { Regex("(\\d+) days written").find(it) }.groupValues[1].toInt()

    @Test
    fun aDayIsPickedInTheWeekStripAndTheMonthSheetWhichMarksDaysWritten() {
        val screen = journalToday()
        // Any day of today's week other than today, so picking it visibly changes the day.
        val other = Journal.weekOf(today).first { it != today }
        screen.tap("${other.dayOfMonth}")
        assertTrue(screen.shown().toString(), other.format(longDay) in screen.shown())
        screen.tap("Next week")
        // Next week moves the picked day on by seven days.
        val next = other.plusDays(7)
        assertTrue(next.format(longDay) in screen.shown())

        // The sheet pages back a month; a day picked there opens and closes the sheet.
        screen.tap("Show month")
        screen.tap("Previous month")
        // The sheet opens on the picked day's month, so Previous month shows the month before it.
        val month = YearMonth.from(next).minusMonths(1)
        assertTrue(screen.shown().toString(), month.format(monthName) in screen.shown())
        screen.tapLast(10)
        // Picking a day closes the sheet, so "(Previous month)" is gone.
        assertTrue(screen.shown().toString(), month.atDay(10).format(longDay) in screen.shown() && "(Previous month)" !in screen.shown())

        screen.tap("Show month")
        // A day other than 10 (already opened) that has no entry, so its mark is absent until the
        // save below.
        val free = (1..month.lengthOfMonth()).first { it != 10 && NotesEnv.journalFor(month.atDay(it).toString()) == null }
        assertFalse(screen.marked(free))
        NotesEnv.saveJournal(month.atDay(free).toString(), "A day in the grid", 0)
        // Settled so the grid redraws with the new entry.
        screen.settle()
        assertTrue(screen.marked(free))
    }

    @Test
    @Config(qualifiers = "w900dp-h600dp")
    fun aWideScreenShowsTheMonthBesideTheDay() {
        val screen = startApp()
        screen.tap("Journal")
        val grid = screen.find("Previous month")!!.boundsInRoot
        // The grid's right edge is at or left of the entry field, so the two sit side by side.
        assertTrue(grid.right <= screen.find("Write about your day")!!.boundsInRoot.left)
        // The month is always shown, so there is no Show month button.
        assertFalse("(Show month)" in screen.shown())
        screen.tap("Previous month")
        val day = YearMonth.from(today).minusMonths(1).atDay(5)
        screen.tap("5")
        assertTrue(screen.shown().toString(), day.format(longDay) in screen.shown())
    }

    @Test
    fun anEntryShowsItsPromptAndTallyAndSavesAfterTypingAndOnLeaving() {
        val screen = journalToday()
        screen.tap("Previous week")
        val day = today.minusDays(7)
        val prompt = Journal.promptFor(day)
        // An empty day shows the prompt heading, the day's prompt and a "0 words" tally.
        assertTrue(screen.shown().toString(), screen.shown().containsAll(listOf("Prompt of the day", prompt)) && screen.shown().any { it.startsWith("0 words") })

        // The prompt starts the entry; it is saved 700 ms after the edit.
        screen.tap(prompt)
        // Once the prompt has started the entry, its heading is no longer shown.
        assertFalse("Prompt of the day" in screen.shown())
        screen.settle()
        // The stored body is the prompt followed by a blank line.
        assertEquals("$prompt\n\n", NotesEnv.journalFor(day.toString())!!.body)

        // An edit made just before leaving the day is saved as it leaves.
        val field = screen.nodes().first { SemanticsActions.SetText in it.config }
        // Set with no settle, so the save is still pending when the day is left.
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("A long walk home"))
        screen.tap("Notes")
        assertEquals("A long walk home", NotesEnv.journalFor(day.toString())!!.body)
        screen.tap("Journal")
        // "A long walk home" is four words.
        assertTrue(screen.shown().toString(), screen.shown().any { it.startsWith("4 words") })
    }

    @Test
    fun aMoodIsSavedWithTheEntryAndTappingItAgainClearsIt() {
        val screen = journalToday()
        screen.tap("Next week")
        // The week after today, a day no other test writes.
        val day = today.plusDays(7).toString()
        screen.tap("Great")
        screen.tap("Write about your day")
        screen.type("Sunny")
        screen.tap("Notes")
        val entry = NotesEnv.journalFor(day)!!
        // Great is stored as 5, and moodName maps it back.
        assertEquals(5, entry.mood)
        assertEquals("Great", Journal.moodName(entry.mood))
        assertEquals("Sunny", entry.body)

        screen.tap("Journal")
        screen.tap("Great")
        screen.tap("Notes")
        // Tapping the same mood again clears it to 0.
        assertEquals(0, NotesEnv.journalFor(day)!!.mood)
    }

    @Test
    fun theStreakAndTheDaysWrittenCountTodaysEntry() {
        NotesEnv.saveJournal(today.minusDays(1).toString(), "Read a book", 0)
        // Yesterday and the day before give a 2 day streak while today is empty.
        NotesEnv.saveJournal(today.minusDays(2).toString(), "", 3) // a mood alone is an entry
        val screen = journalToday()
        assertTrue(screen.shown().toString(), "(2 day streak)" in screen.shown())
        val written = screen.daysWritten()
        screen.tap("Write about your day")
        screen.type("Ran")
        screen.settle()
        assertTrue(screen.shown().toString(), "(3 day streak)" in screen.shown())
        // Today's entry lengthens the streak by one and adds one to the count.
        assertEquals(written + 1, screen.daysWritten())
    }

    @Test
    fun journalTodayOpensTodayAndTheTabKeepsThePickedDay() {
        // Built directly so a later JOURNAL_TODAY can reach the running activity through
        // newIntent.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(ACTION_JOURNAL_TODAY)).setup()
        val screen = Screen { controller.get() }.also { it.settle() }
        assertTrue(screen.shown().toString(), "Today" in screen.shown())
        screen.tap("Previous week")
        // The label the app shows for a day a week before today.
        val picked = Journal.dayLabel(today.minusDays(7).toString(), today.toString())
        screen.tap("Notes")
        screen.tap("Journal")
        // Leaving the tab and coming back keeps the picked day.
        assertTrue(screen.shown().toString(), picked in screen.shown())

        screen.tap("Notes")
        controller.newIntent(Intent(ACTION_JOURNAL_TODAY))
        screen.settle()
        // A fresh JOURNAL_TODAY returns to today whatever day was picked.
        assertTrue(screen.shown().toString(), "Today" in screen.shown() && "Write about your day" in screen.shown())
    }

    @Test
    fun entriesSyncAsNotesWithTheirJournalDate() {
        val server = SyncServer(TOKEN).start()
        try {
            TokenProvider.token = TOKEN
            // Registers the provider under its authority so the app can read the token from it.
            Robolectric.setupContentProvider(TokenProvider::class.java, TokenProvider.AUTHORITY)
            NotesEnv.settings.putString("server_url", server.url)
            val screen = journalToday()
            screen.tap("Previous week")
            screen.tap("Previous week")
            // Two Previous week taps land fourteen days back.
            val day = today.minusDays(14).toString()
            screen.tap("Rough")
            screen.tap("Write about your day")
            screen.type("Rain all day")
            screen.tap("Sync now")
            // Gives the sync round trip time to finish.
            screen.settle(3000)
            // getValue throws if the server holds no note with the journal's id.
            val sent = notes(server).getValue(Journal.idFor(day))
            assertEquals(day, sent["journal_date"]!!.jsonPrimitive.content)
            assertEquals("Rain all day", sent["body"]!!.jsonPrimitive.content)
            // Rough is sent as mood 1; the value is read as text, then converted.
            assertEquals(1, sent["mood"]!!.jsonPrimitive.content.toInt())

            // Edited later on another device: pulled while the day is open, and leaving the day keeps it.
            val later = System.currentTimeMillis() + 60_000
            put(server, """{"notes":[{"id":"${Journal.idFor(day)}","title":"journal","body":"Rain, then sun","journal_date":"$day","mood":4,"updated_at":$later}]}""")
            screen.tap("Sync now")
            screen.settle(3000)
            screen.tap("Notes")
            assertEquals("Rain, then sun", NotesEnv.journalFor(day)!!.body)
            screen.tap("Journal")
            // The pulled text is what the open day's field shows after returning.
            assertTrue(screen.shown().toString(), "[field: Rain, then sun]" in screen.shown())
        } finally {
            server.stop()
        }
    }

    /**
     * Each request carries the token as a Bearer authorization.
     */
    private fun open(server: SyncServer, path: String) = (URL(server.url + path).openConnection() as HttpURLConnection).apply {
        setRequestProperty("Authorization", "Bearer $TOKEN")
    }

    /**
     * since=0 asks for every note; the result is keyed by id.
     */
    private fun notes(server: SyncServer) = Json.parseToJsonElement(open(server, "/actions/notes/sync?since=0").inputStream.use { it.readBytes() }.decodeToString())
        .jsonObject.getValue("notes").jsonArray.associate { it.jsonObject.getValue("id").jsonPrimitive.content to it.jsonObject }

    /**
     * doOutput lets the body be written, and reading responseCode sends the request.
     */
    private fun put(server: SyncServer, json: String) = open(server, "/actions/notes/sync").run {
        requestMethod = "PUT"
        doOutput = true
        outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, responseCode)
    }

    companion object {
        private const val TOKEN = "token-of-the-journal"
    }
}
