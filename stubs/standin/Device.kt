// Stands in for the phone the app runs on: the host's part and no more. It builds the app's
// Application and MainActivity under Robolectric, from the app's manifest, with an optional launch
// intent, and starts the stand-in sync server and the companion apps' providers on this machine,
// pointing the app's "server_url" setting at the server. Then it reads commands from standard input,
// one a line, applies them to the activity's Compose scene and prints what it did and what the
// screen shows. Start it with the README's command; `help` lists the commands.
package standin

import android.app.Activity
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.text.Html
import androidx.compose.ui.geometry.Offset
import androidx.core.content.FileProvider
import com.example.appearance.AppearanceProvider
import `fun`.harshit.keelnotes.MainActivity
import `fun`.harshit.keelnotes.NotesEnv
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

object Device {
    /** `--action A --type T --text X --subject S`: the launch intent; none gives a plain launch. */
    @JvmStatic
    fun main(args: Array<String>) {
        args.toList().chunked(2).forEach { (k, v) -> System.setProperty("device.${k.removePrefix("--")}", v) }
        val result = JUnitCore().run(Request.method(DeviceSession::class.java, "run"))
        result.failures.forEach { println("device stopped: ${it.exception}") }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}

/** The authority of another app's files, as it shares them. */
private const val FILES = "standin.files"

// A phone draws for real: a drawing saved as PNG, a picture decoded, plain views drawn to the screen.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class DeviceSession {
    private lateinit var controller: ActivityController<MainActivity>
    private val screen = Screen { controller.get() }

    @Test
    fun run() {
        val token = "device-" + System.nanoTime()
        val server = SyncServer(token).start()
        TokenProvider.token = token
        Robolectric.setupContentProvider(TokenProvider::class.java, TokenProvider.AUTHORITY)
        Robolectric.buildContentProvider(AppearanceProvider::class.java).create("com.example.appearance")
        // Another app's files, which it hands on through the clipboard (`clip`).
        Robolectric.buildContentProvider(FileProvider::class.java).create(FILES)
        NotesEnv.settings.putString("server_url", server.url)
        println("sync server: ${server.url} (token $token)")
        bootGraphics()
        start(launchIntent())
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            System.out.flush()
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            val cmd = line.substringBefore(' ')
            val arg = line.substringAfter(' ', "").trim()
            try {
                if (!command(cmd, arg)) break
            } catch (e: Exception) {
                println("could not $cmd: ${e.message}")
            }
        }
        if (!controller.get().isDestroyed) controller.pause().stop().destroy()
        server.stop()
    }

    /**
     * A phone's runtime looked up its java.nio classes at boot. Robolectric's native graphics look them
     * up (JniConstants) on the first native call that needs them, and when that call is made on a worker
     * thread (the app decodes pictures on Dispatchers.IO) the lookup can fail and abort the process. So
     * the device makes those calls here first, on the main thread: pixels copied to a buffer and back,
     * and a small picture decoded.
     */
    private fun bootGraphics() {
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        val pixels = ByteBuffer.allocate(bitmap.byteCount)
        bitmap.copyPixelsToBuffer(pixels)
        bitmap.copyPixelsFromBuffer(pixels.rewind())
        val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        BitmapFactory.decodeByteArray(png, 0, png.size)
    }

    private fun launchIntent(): Intent? {
        val action = System.getProperty("device.action") ?: return null
        return Intent(action).apply {
            System.getProperty("device.type")?.let { type = it }
            System.getProperty("device.text")?.let { putExtra(Intent.EXTRA_TEXT, it) }
            System.getProperty("device.subject")?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
        }
    }

    private fun start(intent: Intent?) {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        println("started MainActivity" + (intent?.let { " with $it" } ?: ""))
        screen.settle()
        show()
    }

    /** Applies one command; false ends the session. */
    private fun command(cmd: String, arg: String): Boolean {
        val activity = controller.get()
        when (cmd) {
            "tap" -> when (val at = points(arg).singleOrNull()) {
                null -> println(if (screen.tap(arg)) "tapped '$arg'" else "nothing on screen shows '$arg'")
                else -> {
                    screen.tapAt(at)
                    println("tapped at $arg")
                    screen.settle()
                }
            }
            "drag" -> {
                val at = points(arg)
                if (at.size != 2) return println("drag takes x1 y1 x2 y2, in dp").let { true }
                screen.drag(at[0], at[1])
                println("dragged $arg")
                screen.settle()
            }
            "rotate" -> {
                val land = activity.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
                RuntimeEnvironment.setQualifiers(if (land) "+w891dp-h411dp-land" else "+w411dp-h891dp-port")
                controller.configurationChange()
                println("turned the phone to " + if (land) "landscape" else "portrait")
                screen.settle()
            }
            "appearance" -> {
                val app = RuntimeEnvironment.getApplication()
                app.contentResolver.insert(Uri.parse("content://com.example.appearance/appearance"), ContentValues().apply { put("json", arg) })
                println("the companion app stores the appearance $arg")
                screen.settle()
            }
            "clip" -> {
                val file = File(arg).absoluteFile
                if (!file.isFile) return println("no such file: $arg").let { true }
                val ext = file.extension.lowercase()
                val clip = when (ext) {
                    "png", "jpg", "jpeg", "gif", "webp", "bmp" -> ClipData(
                        ClipDescription(file.name, arrayOf("image/" + if (ext == "jpg") "jpeg" else ext)),
                        ClipData.Item(FileProvider.getUriForFile(activity, FILES, file)),
                    )
                    "html", "htm" -> file.readText().let { html ->
                        ClipData.newHtmlText(file.name, Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString(), html)
                    }
                    else -> ClipData.newPlainText(file.name, file.readText())
                }
                activity.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(clip)
                println("another app copied $arg (${clip.description.getMimeType(0)})")
            }
            "type" -> println(if (screen.type(arg.replace("\\n", "\n"))) "typed '$arg'" else "no field has the focus: tap one first")
            "back" -> {
                val closed = screen.back()
                if (activity.isFinishing) return println("back: the app closed").let { false }
                println(if (closed) "back" else "back: nothing here closes; use its own button")
            }
            "broadcast" -> {
                val app = RuntimeEnvironment.getApplication()
                app.sendBroadcast(Intent(arg).setPackage(app.packageName))
                println("sent broadcast $arg")
                screen.settle()
            }
            "pick" -> {
                val file = File(arg)
                if (!file.isFile) return println("no such file: $arg").let { true }
                val asked = shadowOf(activity).peekNextStartedActivityForResult()?.intent
                val output = asked?.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
                val answered = if (output != null) {
                    activity.contentResolver.openOutputStream(output)!!.use { it.write(file.readBytes()) }
                    activity.answerLaunch(Activity.RESULT_OK)
                } else {
                    activity.answerLaunch(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file.absoluteFile)))
                }
                println(if (answered) "answered ${asked?.action} with $arg" else "nothing asks for a file")
                screen.settle()
            }
            "cancel" -> {
                println(if (activity.answerLaunch(Activity.RESULT_CANCELED)) "cancelled the launch" else "nothing to cancel")
                screen.settle()
            }
            "wait" -> screen.settle(arg.toLongOrNull() ?: 1000)
            "png" -> {
                val file = File(arg.ifEmpty { "screen.png" })
                file.absoluteFile.parentFile?.mkdirs()
                file.writeBytes(screen.png())
                return println("saved the screen to $file").let { true }
            }
            "screen" -> Unit
            "crash" -> {
                // The process dies of an uncaught exception (what CrashGuard records), and the app is started again.
                val handler = Thread.getDefaultUncaughtExceptionHandler()
                runCatching { handler?.uncaughtException(Thread.currentThread(), IllegalStateException("stopped by the device's crash command")) }
                println("the app crashed")
                if (!activity.isDestroyed) controller.pause().stop().destroy()
                start(null)
                return true
            }
            "restart" -> {
                if (!activity.isDestroyed) controller.pause().stop().destroy()
                start(null)
                return true
            }
            "quit", "exit" -> return false
            else -> return println(
                "commands: tap <text or description> | <x> <y>, drag <x1> <y1> <x2> <y2>, type <text>, back, " +
                    "broadcast <action>, pick <file>, cancel, clip <file>, appearance <json>, rotate, wait [ms], " +
                    "png [file], screen, restart, crash, quit",
            ).let { true }
        }
        show()
        return true
    }

    /** The points in the scene's pixels that [arg] gives as x y pairs in dp; empty unless it is only such pairs. */
    private fun points(arg: String): List<Offset> {
        val n = arg.split(' ').filter { it.isNotEmpty() }.map { it.toFloatOrNull() ?: return emptyList() }
        val density = controller.get().resources.displayMetrics.density
        return if (n.size % 2 != 0) emptyList() else n.chunked(2).map { (x, y) -> Offset(x * density, y * density) }
    }

    private fun show() {
        screen.started().forEach { started ->
            val inner = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
            println("the app started: $started" + (inner?.let { " -> $it ${it.extras?.keySet()?.associateWith { k -> it.extras?.get(k) }}" } ?: ""))
        }
        println("screen: " + screen.shown().joinToString(" | "))
    }
}
