// Stands in for the phone the app runs on: the host's part and no more. It builds the app's
// Application and MainActivity under Robolectric, from the app's manifest, with an optional launch
// intent, and starts the stand-in sync server and the companion apps' providers on this machine,
// pointing the app's "server_url" setting at the server. Then it reads commands from standard input,
// one a line, applies them to the activity's Compose scene and prints what it did and what the
// screen shows. Start it with the README's command; `help` lists the commands.
package standin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.example.appearance.AppearanceProvider
import `fun`.harshit.keelnotes.MainActivity
import `fun`.harshit.keelnotes.NotesEnv
import java.io.File
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

@OptIn(InternalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
class DeviceSession {
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    private val scene: ImageComposeScene get() = activity.composeScene ?: error("the activity shows no Compose content")
    private var clock = 0L

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val token = "device-" + System.nanoTime()
        val server = SyncServer(token).start()
        TokenProvider.token = token
        Robolectric.setupContentProvider(TokenProvider::class.java, TokenProvider.AUTHORITY)
        Robolectric.buildContentProvider(AppearanceProvider::class.java).create("com.example.appearance")
        NotesEnv.settings.putString("server_url", server.url)
        println("sync server: ${server.url}")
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
        controller.pause().stop().destroy()
        server.stop()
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
        settle()
        show()
    }

    /** Applies one command; false ends the session. */
    private fun command(cmd: String, arg: String): Boolean {
        when (cmd) {
            "tap" -> {
                val node = find(arg) ?: return notFound(arg)
                tapAt(node.boundsInRoot.center)
                println("tapped '$arg'")
            }
            "type" -> {
                val field = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true && SemanticsActions.SetText in it.config }
                    ?: return println("no field has the focus: tap one first").let { true }
                val insert = field.config.getOrNull(SemanticsActions.InsertTextAtCursor)
                if (insert != null) insert.action?.invoke(AnnotatedString(arg.replace("\\n", "\n")))
                else field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(arg))
                println("typed '$arg'")
            }
            "back" -> {
                // Escape is what closes a dialog or sheet in the scene; with none open, the activity goes back.
                // Escape closes what listens for it; a menu or sheet closes on a tap outside it, in a corner
                // of the screen; with nothing open, the activity goes back.
                val layers = scene.semanticsOwners.size
                val down = scene.sendKeyEvent(KeyEvent(Key.Escape, KeyEventType.KeyDown))
                val handled = scene.sendKeyEvent(KeyEvent(Key.Escape, KeyEventType.KeyUp)) || down
                if (!handled && layers > 1) {
                    tapAt(Offset(1f, 1f))
                    settle()
                    if (scene.semanticsOwners.size == layers) println("back: nothing here closes; use its own button")
                } else if (!handled) {
                    activity.onBackPressed()
                }
                println(if (activity.isFinishing) "back: the app closed" else "back")
                if (activity.isFinishing) return false
            }
            "broadcast" -> {
                val app = RuntimeEnvironment.getApplication()
                app.sendBroadcast(Intent(arg).setPackage(app.packageName))
                println("sent broadcast $arg")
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
            }
            "cancel" -> println(if (activity.answerLaunch(Activity.RESULT_CANCELED)) "cancelled the launch" else "nothing to cancel")
            "wait" -> settle(arg.toLongOrNull() ?: 1000)
            "png" -> {
                val file = File(arg.ifEmpty { "screen.png" })
                file.absoluteFile.parentFile?.mkdirs()
                file.writeBytes(scene.render(clock).encodeToData(EncodedImageFormat.PNG)!!.bytes)
                println("saved the screen to $file")
                return true
            }
            "screen" -> Unit
            "restart" -> {
                controller.pause().stop().destroy()
                start(null)
                return true
            }
            "quit", "exit" -> return false
            else -> {
                println("commands: tap <text or description>, type <text>, back, broadcast <action>, pick <file>, " +
                    "cancel, wait [ms], png [file], screen, restart, quit")
                return true
            }
        }
        settle()
        show()
        return true
    }

    private fun tapAt(at: Offset) {
        scene.sendPointerEvent(PointerEventType.Move, at)
        scene.sendPointerEvent(PointerEventType.Press, at)
        scene.sendPointerEvent(PointerEventType.Release, at)
    }

    private fun notFound(text: String): Boolean {
        println("nothing on screen shows '$text'")
        return true
    }

    /** Lets the app run for [ms] of its time: main-thread work, background work and animation frames. */
    private fun settle(ms: Long = 1200) {
        val frames = (ms / 40).coerceAtLeast(1)
        repeat(frames.toInt()) {
            shadowOf(Looper.getMainLooper()).idle()
            clock += 40_000_000L
            scene.render(clock)
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        while (true) {
            val started = shadowOf(activity).nextStartedActivity ?: break
            println("the app started: $started" + (started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.let { " -> $it ${it.extras?.let { e -> e.keySet().associateWith { k -> e.get(k) } }}" } ?: ""))
        }
    }

    private fun nodes(): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            out += n
            n.children.forEach(::walk)
        }
        scene.semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        return out
    }

    private fun SemanticsNode.label(): String? =
        config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
            ?: config.getOrNull(SemanticsProperties.EditableText)?.text
            ?: config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")

    /** The node whose text or description is [text]; failing that, the first that contains it. */
    private fun find(text: String): SemanticsNode? {
        val all = nodes().filter { it.label() != null }
        return all.firstOrNull { it.label() == text } ?: all.firstOrNull { it.label()!!.contains(text, ignoreCase = true) }
    }

    private fun show() {
        val shown = nodes().mapNotNull { n ->
            val text = n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
            val edit = n.config.getOrNull(SemanticsProperties.EditableText)?.text
            val desc = n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
            when {
                edit != null -> "[field: $edit]" + if (n.config.getOrNull(SemanticsProperties.Focused) == true) "*" else ""
                text != null -> text
                desc != null -> "($desc)"
                else -> null
            }
        }
        println("screen: " + shown.joinToString(" | "))
    }
}
