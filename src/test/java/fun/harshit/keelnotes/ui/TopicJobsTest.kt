/*
 * Robolectric UI tests that drive the app through Screen taps and typing, then check the result in
 * NotesEnv's topic list and in the topics.json file it writes. They cover the topic sheet (add,
 * recolour, move, rename, archive), distinct topic shades, chip filtering, restoring from Trash,
 * and sync. The sync test puts a relay HTTP server between the app and a SyncServer so another
 * client's write can land between the app's topics GET and its PUT. NotesEnv's state and the
 * companion's files dir are shared across the tests.
 */
package `fun`.harshit.keelnotes.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui.AppTheme
import com.sun.net.httpserver.HttpServer
import `fun`.harshit.keelnotes.NotesEnv
import `fun`.harshit.keelnotes.RobolectricTests
import `fun`.harshit.keelnotes.data.Topic
import `fun`.harshit.keelnotes.data.TopicCodec
import `fun`.harshit.keelnotes.data.TopicColors
import `fun`.harshit.keelnotes.startApp
import java.io.File
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.Screen
import standin.SyncServer
import standin.TokenProvider

@RunWith(RobolectricTestRunner::class)
@Category(RobolectricTests::class)
class TopicJobsTest {
    /** NotesEnv keeps the files dir of the process's first app, as a phone's process has one app. */
    @Before
    fun firstApp() {
        // Set only once, so topics.json is read from the dir NotesEnv writes to, even when later
        // tests run on another application.
        if (files == null) files = RuntimeEnvironment.getApplication().filesDir
    }

    /**
     * single throws on zero or several matches, so a missing or duplicated topic name fails the
     * test.
     */
    private fun topic(name: String): Topic = NotesEnv.topicItems.single { it.name == name }

    /** Whether the chip labelled [label] on the top layer shows as picked. */
    private fun Screen.picked(label: String) = find(label)!!.parent!!.config.getOrNull(SemanticsProperties.Selected) == true

    @Test
    fun sheetAddsRenamesRecoloursMovesAndArchivesIntoTopicsJson() {
        val screen = startApp()
        screen.tap("Topics")
        for (name in listOf("Errands", "Reading")) {
            screen.tap("New topic")
            screen.tap("Topic name")
            screen.type(name)
            screen.tap("Add")
        }
        // The first topic is expected to be violet without any colour being picked.
        assertEquals("violet", topic("Errands").color)

        screen.tap("Options for Errands")
        screen.tap("Colour")
        screen.tap("Ok")
        // The picked helper reads Selected from the label's parent node, so this checks that the
        // tap moved the selection from Violet to Ok.
        assertTrue(screen.picked("Ok") && !screen.picked("Violet"))
        screen.tap("Done")

        screen.tap("Options for Reading")
        screen.tap("Move up")
        screen.tap("Options for Errands")
        screen.tap("Rename")
        screen.tap("Errands")
        screen.type(" list")
        screen.tap("Save")
        val shown = screen.shown()
        // indexOf gives -1 for a missing label, so the range 0 until the index of "Errands list"
        // also fails when Reading is absent, not only when it comes later.
        assertTrue(shown.toString(), shown.indexOf("Reading") in 0 until shown.indexOf("Errands list"))

        screen.tap("Options for Errands list")
        screen.tap("Archive")
        // The second tap answers the control labelled Archive that the first tap brings up.
        screen.tap("Archive")
        assertFalse("Errands list" in screen.shown())

        // Flushed first so the file holds the changes before it is read; decodeAll's null result
        // fails the test through !!.
        NotesEnv.flush()
        val saved = TopicCodec.decodeAll(File(files, "topics.json").readText())!!
        val errands = saved.single { it.name == "Errands list" }
        // Archiving keeps the topic in the file with deleted set, and the colour is saved in lower
        // case as "ok".
        assertEquals("ok" to true, errands.color to errands.deleted)
        assertTrue(saved.single { it.name == "Reading" }.order < errands.order)
    }

    @Test
    fun everyTopicColourHasItsOwnShade() {
        val shades = TopicColors.names.map(::topicColor)
        // Equal sizes mean no two colour names map to the same shade.
        assertEquals(TopicColors.names.size, shades.toSet().size)
        assertFalse(AppTheme.current().idle in shades)
    }

    @Test
    fun topicChipsFilterTheListAndAllClearsIt() {
        val garden = NotesEnv.addTopic("Garden", "ok")!!
        NotesEnv.save(NotesEnv.create("Plant tulips", "in autumn").copy(topic = garden.id))
        NotesEnv.create("Fix the sink", "washer")
        // The app starts after the data is set up, so both notes exist when the list first shows.
        val screen = startApp()
        screen.tap("Garden")
        assertTrue("Plant tulips" in screen.shown() && "Fix the sink" !in screen.shown())
        screen.tap("All")
        assertTrue(screen.shown().containsAll(listOf("Plant tulips", "Fix the sink")))
        // The picked chip again clears the filter too.
        screen.tap("Garden")
        // Tapping Garden twice picks it and then unpicks it.
        screen.tap("Garden")
        assertTrue("Fix the sink" in screen.shown())
    }

    @Test
    fun archivedTopicIsRestoredFromTrash() {
        val attic = NotesEnv.addTopic("Attic", "warn")!!
        NotesEnv.archiveTopic(attic.id)
        val screen = startApp()
        assertFalse("Attic" in screen.shown())
        screen.tap("Trash")
        assertTrue(screen.shown().containsAll(listOf("Archived topics", "Attic")))
        screen.tap("Restore Attic")
        assertFalse(topic("Attic").deleted)
        screen.tap("Notes")
        assertTrue("Attic" in screen.shown())
    }

    @Test
    fun topicsTravelWithSyncAndTakeTheServersCopyOnAConflict() {
        val server = SyncServer(TOKEN).start()
        // Between this phone's topics GET and its PUT, [during] lets another client write.
        var during: (() -> Unit)? = null
        // Port 0 takes a free port, which the settings URL below reads back from relay.address.
        val relay = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                if (ex.requestMethod == "PUT" && ex.requestURI.path == "/actions/notes/topics") during?.invoke().also { during = null }
                val c = server.open(ex.requestURI.toString(), ex.requestMethod, ex.requestBody.readBytes().takeIf { it.isNotEmpty() })
                // HttpURLConnection throws from inputStream on a 4xx or 5xx code, so those bodies
                // are read from errorStream and passed on with the same code.
                val bytes = (if (c.responseCode < 400) c.inputStream else c.errorStream).readBytes()
                ex.sendResponseHeaders(c.responseCode, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            start()
        }
        try {
            TokenProvider.token = TOKEN
            // Registers the provider that hands the app TOKEN, the same value the server was
            // started with.
            Robolectric.setupContentProvider(TokenProvider::class.java, TokenProvider.AUTHORITY)
            NotesEnv.settings.putString("server_url", "http://127.0.0.1:${relay.address.port}")
            val mine = NotesEnv.addTopic("Recipes", "violet")!!
            runBlocking { NotesEnv.sync(manual = true) }
            assertTrue(server.topics().contains("\"Recipes\""))

            server.putTopic("""{"id":"web-topic","name":"From the web","color":"info","order":9,"updated_at":${System.currentTimeMillis()}}""")
            NotesEnv.renameTopic(mine.id, "Cooking")
            val later = topic("Cooking").updatedAt + 60_000
            // The injected copy is 60000 ms newer than the local rename, so the server's "Baking"
            // should win over "Cooking".
            during = { server.putTopic("""{"id":"${mine.id}","name":"Baking","color":"bad","order":0,"updated_at":$later}""") }
            val screen = startApp()
            screen.tap("Sync now")
            // Waits up to 3000 ms so the sync can finish before the list is checked.
            screen.settle(3000)
            assertEquals("Baking" to "bad", topic("Baking").let { it.name to it.color })
            assertTrue(screen.shown().toString(), screen.shown().containsAll(listOf("Baking", "From the web")))
        } finally {
            // Both servers are stopped even when an assertion fails, so their ports and threads do
            // not outlive the test.
            relay.stop(0)
            server.stop()
        }
    }

    private fun SyncServer.open(path: String, method: String = "GET", body: ByteArray? = null) =
        (URL(url + path).openConnection() as HttpURLConnection).apply {
            requestMethod = method
            setRequestProperty("Authorization", "Bearer $TOKEN")
            setRequestProperty("Content-Type", "application/json")
            // Output is enabled only when there is a body, so a GET sends no request body.
            if (body != null) {
                doOutput = true
                outputStream.use { it.write(body) }
            }
        }

    private fun SyncServer.topics() = open("/actions/notes/topics").inputStream.use { it.readBytes().decodeToString() }

    /**
     * Wraps one topic's JSON in a topics array and requires a 200 reply.
     */
    private fun SyncServer.putTopic(json: String) = assertEquals(200, open("/actions/notes/topics", "PUT", """{"topics":[$json]}""".toByteArray()).responseCode)

    companion object {
        private const val TOKEN = "token-of-this-phone"
        private var files: File? = null
    }
}
