/*
 * Checks the home screen under Robolectric: its tabs, launching with shared text or with the
 * new-note and journal-today actions, the report shown after a crash, and the notes list's search,
 * tag filter, pin, trash with undo, and restore. Each test launches through startApp, with an
 * intent where one is needed, then reads what is shown and what NotesEnv holds.
 */
package `fun`.harshit.keelnotes.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import `fun`.harshit.keelnotes.NotesEnv
import `fun`.harshit.keelnotes.RobolectricTests
import `fun`.harshit.keelnotes.data.ACTION_JOURNAL_TODAY
import `fun`.harshit.keelnotes.data.ACTION_NEW_NOTE
import `fun`.harshit.keelnotes.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Category(RobolectricTests::class)
class NotesHomeTest {
    /**
     * A plain-text share; EXTRA_SUBJECT is added only when a subject is given.
     */
    private fun send(text: String, subject: String?) = Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text).apply { subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) } }

    @Test
    fun launchOpensHomeAndItsTabsSwitch() {
        val screen = startApp()
        assertTrue(screen.shown().containsAll(listOf("Notes", "Journal", "Trash", "Search notes")))
        screen.tap("Trash")
        assertTrue("Trash is empty" in screen.shown())
    }

    @Test
    fun sharedTextIsSavedAsANoteAndOpened() {
        val screen = startApp(send("  Buy milk  ", "Groceries"))
        val note = NotesEnv.items.single { it.title == "Groceries" }
        // Surrounding spaces are trimmed from the body, and the subject becomes the title.
        assertEquals("Buy milk", note.body)
        assertTrue(screen.shown().toString(), screen.shown().containsAll(listOf("[field: Groceries]", "[field: Buy milk]")))
        // A share with nothing usable opens the app normally and saves nothing.
        val count = NotesEnv.items.size
        // Blank text and no subject fall back to the normal home screen.
        assertTrue("Journal" in startApp(send(" ", null)).shown())
        assertEquals(count, NotesEnv.items.size)
    }

    @Test
    fun launchActionsOpenANewNoteAndTodaysJournal() {
        assertTrue(startApp(Intent(ACTION_NEW_NOTE)).shown().containsAll(listOf("(Back to notes)", "Title", "Saves itself")))
        val journal = startApp(Intent(ACTION_JOURNAL_TODAY)).shown()
        assertTrue(journal.toString(), "Today" in journal && "Write about your day" in journal)
    }

    @Test
    fun aCrashShowsItsReportOnTheNextStart() {
        // Calls the default handler directly, as an uncaught crash would, so the next start finds
        // a report.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom"))
        val screen = startApp()
        assertTrue(screen.shown()[0], "Keel Notes stopped last time" in screen.shown())
        screen.tap("Copy")
        val clip = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied report holds the exception's class and message.
        assertTrue(clip.primaryClip!!.getItemAt(0).text.contains("IllegalStateException: boom"))
        screen.tap("Try again")
        assertTrue(screen.shown().toString(), screen.shown().containsAll(listOf("Notes", "Journal", "Trash")))
    }

    @Test
    fun listSearchesFiltersByTagPinsTrashesWithUndoAndRestores() {
        // Saved again with a tag, so the list shows the "#shop 1" chip counting one tagged note.
        NotesEnv.save(NotesEnv.create("Milk run", "eggs too").copy(tags = listOf("shop")))
        NotesEnv.create("Plans", "a trip")
        val screen = startApp()
        assertTrue(screen.shown().containsAll(listOf("Milk run", "Plans", "#shop 1")))

        screen.tap("Search notes")
        screen.type("trip")
        assertTrue("Plans" in screen.shown() && "Milk run" !in screen.shown())
        // Closes the first scene before a second app is started.
        screen.scene.close()

        val list = startApp()
        list.tap("#shop 1")
        assertTrue("Milk run" in list.shown() && "Plans" !in list.shown())
        list.tap("All tags")

        list.tap("Actions for Plans")
        list.tap("Pin")
        assertTrue(NotesEnv.items.single { it.title == "Plans" }.pinned)
        // Whichever comes first in shown order must be the Pinned heading, so the pinned note sits
        // above the unpinned one.
        assertEquals("Pinned", list.shown().first { it == "Pinned" || it == "Milk run" })

        list.tap("Actions for Milk run")
        list.tap("Move to Trash")
        assertFalse("Milk run" in list.shown())
        list.tap("Undo")
        assertTrue("Milk run" in list.shown())

        list.tap("Actions for Milk run")
        list.tap("Move to Trash")
        list.tap("Trash")
        list.tap("Restore Milk run")
        // Restoring from Trash clears the note's deleted flag.
        assertFalse(NotesEnv.items.single { it.title == "Milk run" }.deleted)
    }
}
