// Part of the stand-in device (see Device.kt): the phone's screen and touch. It reads what the
// activity's Compose scene shows through its semantics, taps and types as a finger and a keyboard
// would, and lets the app's clock, main thread and animations run between inputs.
package standin

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import java.io.ByteArrayOutputStream
import org.jetbrains.skia.EncodedImageFormat
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
class Screen(val activity: () -> ComponentActivity) {
    /** The scene's clock, in nanoseconds. */
    private var clock = 0L

    val scene: ImageComposeScene get() = activity().composeScene ?: error("the activity shows no Compose content")

    /** The activity's plain views with text (a screen built without Compose, such as the crash report). */
    private fun views(): List<TextView> {
        val out = ArrayList<TextView>()
        fun walk(v: View) {
            if (v is TextView) out += v
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(activity().window.decorView)
        return out
    }

    fun nodes(): List<SemanticsNode> = layers().flatten()

    /** The nodes of each layer (the screen, then a sheet, a menu or a dialog over it). */
    private fun layers(): List<List<SemanticsNode>> = scene.semanticsOwners.map { owner ->
        val out = ArrayList<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            out += n
            n.children.forEach(::walk)
        }
        walk(owner.unmergedRootSemanticsNode)
        out
    }

    private fun SemanticsNode.label(): String? = words() ?: control()

    private fun SemanticsNode.words(): String? =
        config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
            ?: config.getOrNull(SemanticsProperties.EditableText)?.text
            ?: config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
            ?: config.getOrNull(SemanticsActions.OnClick)?.label

    /** A control that shows no text, by its role and state, e.g. `Switch: on`, so a finger can find it. */
    private fun SemanticsNode.control(): String? {
        val role = config.getOrNull(SemanticsProperties.Role) ?: return null
        if (generateSequence(children) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten().any { it.words() != null }) return null
        val state = config.getOrNull(SemanticsProperties.ToggleableState)
        return if (state == null) "$role" else "$role: ${if (state == ToggleableState.On) "on" else "off"}"
    }

    /**
     * The node whose text or description is [text]; failing that, the first that contains it. The
     * top layer is searched first, as a finger reaches what is drawn over the rest.
     */
    fun find(text: String): SemanticsNode? {
        val all = layers().reversed().flatten().mapNotNull { n -> n.label()?.let { n to it } }
        return (all.firstOrNull { it.second == text } ?: all.firstOrNull { it.second.contains(text, ignoreCase = true) })?.first
    }

    /** Taps what shows [text]; false when nothing does. */
    fun tap(text: String): Boolean {
        if (activity().composeScene == null) {
            val view = views().firstOrNull { it.text.toString() == text && it.isClickable } ?: return false
            view.performClick()
            settle()
            return true
        }
        var node = find(text) ?: return false
        // What lies outside its scrolling row or column is swiped into view first, as a finger would.
        val box = generateSequence(node.parent) { it.parent }.firstOrNull { SemanticsActions.ScrollBy in it.config }
        val at = node.pointOf(text, node.positionInRoot + Offset(node.size.width / 2f, node.size.height / 2f))
        if (box != null && !box.boundsInRoot.contains(at)) {
            box.config[SemanticsActions.ScrollBy].action?.invoke(at.x - box.boundsInRoot.center.x, at.y - box.boundsInRoot.center.y)
            settle()
            node = find(text) ?: return false
        }
        tapAt(node.pointOf(text, node.boundsInRoot.center))
        settle()
        return true
    }

    /**
     * Where a finger taps this node to reach [text]: the centre of that part's glyphs when it is part of
     * a longer text (a link in a paragraph); the rim of a control whose middle holds another control (a
     * switch inside a button); else [middle].
     */
    private fun SemanticsNode.pointOf(text: String, middle: Offset): Offset {
        val words = config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
        val start = words?.indexOf(text, ignoreCase = true) ?: -1
        val layout = ArrayList<TextLayoutResult>().also { config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(it) }
        val inner = children.firstOrNull { SemanticsActions.OnClick in it.config && it.boundsInRoot.contains(middle) }
        return when {
            start >= 0 && text.length < words!!.length && layout.isNotEmpty() ->
                positionInRoot + layout[0].getPathForRange(start, start + text.length).getBounds().center
            inner != null -> Offset((boundsInRoot.left + inner.boundsInRoot.left) / 2f, middle.y)
            else -> middle
        }
    }

    /** A finger's tap at [at]. */
    fun tapAt(at: Offset) {
        scene.sendPointerEvent(PointerEventType.Press, at, type = PointerType.Touch)
        scene.sendPointerEvent(PointerEventType.Release, at, type = PointerType.Touch)
    }

    /** A finger's drag from [from] to [to], moving in small steps as a finger does. */
    fun drag(from: Offset, to: Offset) {
        val steps = ((to - from).getDistance() / 8f).toInt().coerceAtLeast(1)
        scene.sendPointerEvent(PointerEventType.Press, from, type = PointerType.Touch)
        for (i in 1..steps) {
            scene.sendPointerEvent(PointerEventType.Move, from + (to - from) * (i.toFloat() / steps), type = PointerType.Touch)
            shadowOf(Looper.getMainLooper()).idle()
        }
        scene.sendPointerEvent(PointerEventType.Release, to, type = PointerType.Touch)
    }

    /** Types [text] at the cursor of the focused field; false when no field has the focus. */
    fun type(text: String): Boolean {
        val field = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true && SemanticsActions.SetText in it.config }
            ?: return false
        val insert = field.config.getOrNull(SemanticsActions.InsertTextAtCursor)
        if (insert != null) insert.action?.invoke(AnnotatedString(text))
        else field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        settle()
        return true
    }

    /**
     * Escape closes what listens for it; a menu or sheet closes on a tap outside it, in a corner of
     * the screen; with nothing open, the activity goes back. False when nothing here closes.
     */
    fun back(): Boolean {
        val layers = scene.semanticsOwners.size
        val down = scene.sendKeyEvent(KeyEvent(Key.Escape, KeyEventType.KeyDown))
        val handled = scene.sendKeyEvent(KeyEvent(Key.Escape, KeyEventType.KeyUp)) || down
        when {
            handled -> Unit
            layers > 1 -> tapAt(Offset(1f, 1f))
            else -> activity().onBackPressed()
        }
        if (activity().isFinishing) return true
        settle()
        return handled || scene.semanticsOwners.size < layers || layers == 1
    }

    /** The screen as a PNG: the Compose scene, or else the activity's plain views (such as the crash report). */
    fun png(): ByteArray {
        activity().composeScene?.let { return it.render(clock).use { frame -> frame.encodeToData(EncodedImageFormat.PNG)!!.bytes } }
        val root = activity().window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }

    /** Lets the app run for [ms] of its time: main-thread work, background work and animation frames. */
    fun settle(ms: Long = 1200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (activity().composeScene == null) return
        repeat((ms / 40).coerceAtLeast(1).toInt()) {
            // The main looper's clock moves with the scene's, so the app's delays run out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
            clock += 40_000_000L
            // The frame is drawn and let go, as a phone's screen shows it; a kept frame holds its native pixels until a GC.
            scene.render(clock).close()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The intents the app started since the last call (a share, a link, a picker). */
    fun started(): List<Intent> = generateSequence { shadowOf(activity()).nextStartedActivity }.toList()

    /** What the screen shows, in reading order: texts, `[field: ...]` (`*` when focused), `(description)`. */
    fun shown(): List<String> = if (activity().composeScene == null) views().map { it.text.toString() } else nodes().mapNotNull { n ->
        val text = n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }
        val edit = n.config.getOrNull(SemanticsProperties.EditableText)?.text
        when {
            edit != null -> "[field: $edit]" + if (n.config.getOrNull(SemanticsProperties.Focused) == true) "*" else ""
            text != null -> text
            else -> n.label()?.let { "($it)" }
        }
    }
}
