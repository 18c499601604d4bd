/*
 * Syncs NotesEnv against a SyncServer end to end. `other` acts as a second client of the same
 * server: it reads everything with a GET on sync?since=0 and writes with PUTs, using the phone's
 * bearer token. Before each test, signIn sets the token and the server URL; after it, the server
 * is stopped. The tests cover pushing and pulling notes, conflict copies, trash, uploading and
 * downloading images, drawing strokes, the sync-now broadcast, and the home screen's sync button.
 */
package `fun`.harshit.keelnotes

import android.content.Intent
import android.os.Looper
import `fun`.harshit.keelnotes.data.Attachment
import `fun`.harshit.keelnotes.data.InkCodec
import `fun`.harshit.keelnotes.data.SyncResult
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.SyncServer
import standin.TokenProvider

@RunWith(RobolectricTestRunner::class)
@Category(RobolectricTests::class)
class SyncTest {
    private val server = SyncServer(TOKEN).start()

    @Before
    fun signIn() {
        TokenProvider.token = TOKEN
        // The token is set before the provider is registered, so the provider has it to hand out
        // as soon as it is set up.
        Robolectric.setupContentProvider(TokenProvider::class.java, TokenProvider.AUTHORITY)
        NotesEnv.settings.putString("server_url", server.url)
    }

    @After
    fun stop() = server.stop()

    /**
     * manual = true, and the call blocks until the sync returns its SyncResult.
     */
    private fun sync() = runBlocking { NotesEnv.sync(manual = true) }

    @Test
    fun notesArePushedAndPulledConflictsKeepBothTextsAndTrashTravels() {
        val kept = NotesEnv.create("Kept", "first")
        val gone = NotesEnv.create("Gone", "to the trash")
        NotesEnv.trash(gone.id)
        assertTrue(sync() is SyncResult.Ok)
        // other.notes() reads the server's whole list, keyed by note id.
        assertEquals("first", other.notes().getValue(kept.id)["body"].str())
        // Trash reaches the server as a numeric deleted_at on the note, not as a removal.
        assertNotNull(other.notes().getValue(gone.id)["deleted_at"]!!.jsonPrimitive.longOrNull)

        // Edited here, then later on another client: the server's copy wins, ours is banked.
        NotesEnv.save(NotesEnv.get(kept.id)!!.copy(body = "mine"))
        // The other client's edit is stamped a minute ahead, so it is newer than the local "mine"
        // save. The server's "theirs" becomes the note's body, "mine" is kept in a new note titled
        // "Kept (other copy)", and conflictCopies is 1.
        val later = System.currentTimeMillis() + 60_000
        other.put("/actions/notes/sync", """{"notes":[{"id":"${kept.id}","title":"Kept","body":"theirs","updated_at":$later},
            {"id":"web-1","title":"From the web","body":"hello","updated_at":$later}]}""")
        val r = sync() as SyncResult.Ok
        assertEquals(1, r.conflictCopies)
        assertEquals("theirs", NotesEnv.get(kept.id)!!.body)
        // web-1 exists only on the server and is pulled in as a new local note.
        assertEquals("hello", NotesEnv.get("web-1")!!.body)
        assertTrue(NotesEnv.items.any { it.title == "Kept (other copy)" && it.body == "mine" })
        assertEquals("Synced", NotesEnv.phaseText)
    }

    @Test
    fun imageIsUploadedThenDownloadedWhenMissing() {
        // The content is arbitrary; its 3000-byte length is what the attachment records as its
        // size.
        val bytes = ByteArray(3000) { (it * 7).toByte() }
        val a = Attachment(AttachmentFiles.newId(), "image", "image/jpeg", "photo.jpg", 40, 30, bytes.size.toLong())
        AttachmentFiles.write(a.id, bytes)
        // The body refers to the file as att:<id>, and the same attachment is listed on the note.
        NotesEnv.save(NotesEnv.create("Photo", "![photo](att:${a.id})").copy(attachments = listOf(a)))
        // photosSent counts the attachment files sent in this sync; the bytes must then read back
        // identically from the server.
        assertEquals(1, (sync() as SyncResult.Ok).photosSent)
        assertArrayEquals(bytes, other.bytes("/actions/notes/attachments/${a.id}"))

        // A clean install has none of the attachment files.
        File(RuntimeEnvironment.getApplication().filesDir, "att").deleteRecursively()
        // The att directory is deleted, so download must fetch the bytes from the server again and
        // write them back under the same id.
        assertTrue(runBlocking { NotesEnv.download(a) })
        assertArrayEquals(bytes, AttachmentFiles.read(a.id))
    }

    @Test
    fun aDrawingsStrokesGoUpWithItsNoteAndComeDownBeside() {
        val ink = AttachmentFiles.saveInk(null, """{"w":10,"h":10,"s":[]}""", ByteArray(10) { it.toByte() })
        NotesEnv.save(NotesEnv.create("Ink", "![drawing](att:${ink.id})").copy(attachments = listOf(ink)))
        sync()
        // The server's copy of the note carries the strokes JSON inside its attachment object;
        // str() gives the content of the w primitive, which is then parsed as an Int.
        val sent = other.notes().values.single { it["title"].str() == "Ink" }["attachments"]!!.jsonArray.single().jsonObject
        assertEquals(10, sent["strokes"]!!.jsonObject["w"].str()!!.toInt())

        val later = System.currentTimeMillis() + 60_000
        // On the way down, the strokes are stored in their own file under the attachment id (read
        // back with AttachmentFiles.strokes), and the note's attachment keeps strokes as null.
        other.put("/actions/notes/sync", """{"notes":[{"id":"web-ink","title":"Web ink","body":"","updated_at":$later,
            "attachments":[{"id":"ink-2","kind":"ink","mime":"image/png","strokes":{"w":20,"h":5,"s":[]}}]}]}""")
        sync()
        assertEquals(20, InkCodec.decode(AttachmentFiles.strokes("ink-2"))!!.w)
        assertEquals(null, NotesEnv.get("web-ink")!!.attachments.single().strokes)
    }

    @Test
    fun syncNowBroadcastSyncsInTheBackground() {
        val note = NotesEnv.create("Background", "sent by the receiver")
        val app = RuntimeEnvironment.getApplication()
        val start = System.currentTimeMillis()
        // setPackage makes the broadcast explicit to this app, so SyncReceiver gets it.
        app.sendBroadcast(Intent(SyncReceiver.ACTION).setPackage(app.packageName))
        // The receiver's coroutine resumes on the main looper, which the test thread runs.
        while (NotesEnv.lastOkAt < start && System.currentTimeMillis() < start + 10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("sent by the receiver", other.notes()[note.id]?.get("body").str())
    }

    @Test
    fun syncNowInTheHomeHeaderSendsNotesAndTellsTheOutcome() {
        val note = NotesEnv.create("From the phone", "typed here")
        // The note is created before the app starts, so the first sync from the header has
        // something to send.
        val screen = startApp()
        screen.tap("Sync now")
        // settle(3000) gives the tap's sync time to finish and the status text time to appear.
        screen.settle(3000)
        // On failure, the message lists every text shown.
        assertTrue(screen.shown().toString(), screen.shown().any { it.startsWith("Synced") })
        assertEquals("typed here", other.notes()[note.id]?.get("body").str())
    }

    /** Another client of the same server, through its HTTP API. */
    private val other = object {
        // Each request carries the phone's bearer token, so the server treats both clients as the
        // same account.
        fun open(path: String) = (URL(server.url + path).openConnection() as HttpURLConnection).apply {
            setRequestProperty("Authorization", "Bearer $TOKEN")
        }

        fun bytes(path: String): ByteArray = open(path).inputStream.use { it.readBytes() }

        // since=0 asks for every note. An entry without a string id is keyed by an empty string.
        fun notes(): Map<String, JsonObject> =
            Json.parseToJsonElement(bytes("/actions/notes/sync?since=0").decodeToString())
                .jsonObject.getValue("notes").jsonArray.associate { it.jsonObject["id"].str().orEmpty() to it.jsonObject }

        fun put(path: String, json: String) = open(path).run {
            requestMethod = "PUT"
            doOutput = true
            outputStream.use { it.write(json.toByteArray()) }
            // Each write must be accepted with a 200, or the test fails there, before the next
            // sync.
            assertEquals(200, responseCode)
        }
    }

    /**
     * Gives null for a missing field or a non-primitive, so absent values compare as null.
     */
    private fun kotlinx.serialization.json.JsonElement?.str() = (this as? JsonPrimitive)?.content

    companion object {
        private const val TOKEN = "token-of-this-phone"
    }
}
