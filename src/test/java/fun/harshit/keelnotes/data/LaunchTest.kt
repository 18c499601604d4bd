/*
 * Checks parseLaunch, which turns an intent's action, MIME type, text and subject into a Launch,
 * or null when there is nothing to open. The app's own shortcut actions map straight to their
 * launches. A plain-text share becomes Shared, carrying the subject as title and the text as body.
 */
package `fun`.harshit.keelnotes.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LaunchTest {
    private val send = "android.intent.action.SEND"

    @Test
    fun actionsMapToLaunches() {
        assertEquals(Launch.NewNote, parseLaunch(ACTION_NEW_NOTE, null, null, null))
        assertEquals(Launch.JournalToday, parseLaunch(ACTION_JOURNAL_TODAY, null, null, null))
        // Surrounding spaces and the trailing newline are removed from both the subject and the
        // text.
        assertEquals(Launch.Shared("Subj", "body"), parseLaunch(send, "text/plain", "  body \n", " Subj "))
        // A 150-character subject is cut to 100. With no text the body is empty, and a null type
        // is still accepted.
        assertEquals(Launch.Shared("x".repeat(100), ""), parseLaunch(send, null, null, "x".repeat(150)))
        // A blank body with no subject leaves nothing to keep, so there is no launch.
        assertNull(parseLaunch(send, "text/plain", "  ", null)) // nothing usable
        // A non-text type, another action, or no action at all also gives null.
        assertNull(parseLaunch(send, "image/png", "body", "s"))
        assertNull(parseLaunch("android.intent.action.MAIN", null, "body", null))
        assertNull(parseLaunch(null, null, null, null))
    }
}
