/*
 * Runs three failing manual syncs in order: no token yet, a URL with no notes sync behind it, and
 * a server that expects a different token. syncWith points server_url at the given URL and blocks
 * on NotesEnv.sync. The order matters, because the first call runs before the token provider is
 * registered.
 */
package `fun`.harshit.keelnotes

import `fun`.harshit.keelnotes.data.SyncResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.SyncServer
import standin.TokenProvider

@RunWith(RobolectricTestRunner::class)
@Category(RobolectricTests::class)
class SyncProblemsTest {
    private fun syncWith(url: String): SyncResult? {
        NotesEnv.settings.putString("server_url", url)
        return runBlocking { NotesEnv.sync(manual = true) }
    }

    @Test
    fun missingTokenServerWithoutNotesSyncAndRejectedTokenAreReported() {
        val server = SyncServer("right").start()
        val strange = SyncServer("someone-else").start()
        try {
            NotesEnv.create("A note", "to sync")
            // No provider is set up yet, so the sync fails with a message that starts "No token
            // yet."
            val none = syncWith(server.url) as SyncResult.Failed
            assertTrue(none.message.startsWith("No token yet."))

            TokenProvider.token = "right"
            Robolectric.setupContentProvider(TokenProvider::class.java, TokenProvider.AUTHORITY)
            // Nothing is served under /v0: a server that has no notes sync.
            assertEquals(SyncResult.Unsupported, syncWith(server.url + "/v0"))
            // Besides the result, an unsupported server also sets NotesEnv's phase and its
            // unsupportedRecently flag.
            assertEquals(SyncPhase.Unsupported, NotesEnv.phase)
            assertTrue(NotesEnv.unsupportedRecently())

            // strange was started with a different token, so the phone's "right" token is refused.
            val rejected = syncWith(strange.url) as SyncResult.Failed
            assertTrue(rejected.message.startsWith("The server did not accept this phone's token."))
        } finally {
            server.stop()
            strange.stop()
        }
    }
}
