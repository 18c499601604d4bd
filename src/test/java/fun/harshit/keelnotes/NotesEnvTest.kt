/*
 * Checks that NotesEnv writes notes to notes.json and topics brought in by a sync to topics.json,
 * both in the app's files directory. Notes are created, edited and trashed, then flush() is
 * called, and the file is decoded and keyed by id. In the second half, another HTTP client puts a
 * topic on the SyncServer. A manual sync and a second flush follow, and then topics.json must hold
 * that topic.
 */
package `fun`.harshit.keelnotes

import `fun`.harshit.keelnotes.data.NoteCodec
import `fun`.harshit.keelnotes.data.SyncResult
import `fun`.harshit.keelnotes.data.TopicCodec
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.SyncServer
import standin.TokenProvider

@RunWith(RobolectricTestRunner::class)
@Category(RobolectricTests::class)
class NotesEnvTest {
    @Test
    fun createdSavedAndTrashedNotesLandInNotesJson() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is KeelNotesApp)
        // save returns the stored note, so kept carries the edited body "milk, eggs" and the id
        // that create gave it.
        val kept = NotesEnv.save(NotesEnv.create("Groceries", "milk").copy(body = "milk, eggs"))
        val gone = NotesEnv.create("Old plan", "drop it")
        NotesEnv.trash(gone.id)
        // flush is called before the file is read, so the file holds the results of the create,
        // save and trash calls.
        NotesEnv.flush()

        val file = NoteCodec.decodeAll(File(app.filesDir, "notes.json").readText())!!.associateBy { it.id }
        assertEquals("milk, eggs", file.getValue(kept.id).body)
        assertEquals(false, file.getValue(kept.id).deleted)
        // A trashed note stays in the file with deleted set to true; it is not removed.
        assertEquals(true, file.getValue(gone.id).deleted)

        // Topics that a sync brings in are kept in topics.json too, for the next start.
        val server = SyncServer("token").start()
        try {
            TokenProvider.token = "token"
            // The token is set before the provider is registered under its authority, so the sync
            // finds a token to send.
            Robolectric.setupContentProvider(TokenProvider::class.java, TokenProvider.AUTHORITY)
            NotesEnv.settings.putString("server_url", server.url)
            (URL(server.url + "/actions/notes/topics").openConnection() as HttpURLConnection).run {
                setRequestProperty("Authorization", "Bearer token")
                requestMethod = "PUT"
                doOutput = true
                // updated_at is a minute in the future, so the server's topic is the newest when
                // the sync merges.
                outputStream.use { it.write("""{"topics":[{"id":"web-topic","name":"Recipes","updated_at":${System.currentTimeMillis() + 60_000}}]}""".toByteArray()) }
                // The 200 confirms the server stored the topic before the phone syncs.
                assertEquals(200, responseCode)
            }
            assertTrue(runBlocking { NotesEnv.sync(manual = true) } is SyncResult.Ok)
            NotesEnv.flush()
            val topics = TopicCodec.decodeAll(File(app.filesDir, "topics.json").readText())!!
            assertEquals("Recipes", topics.single { it.id == "web-topic" }.name)
        } finally {
            // The server is stopped even when an assertion fails.
            server.stop()
        }
    }
}
