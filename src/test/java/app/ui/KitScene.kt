package app.ui

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.Dispatchers
import org.robolectric.RuntimeEnvironment

/** Hosts kit content in an off-screen scene, as the app's host does (view and configuration provided). */
fun kitScene(content: @Composable () -> Unit): ImageComposeScene {
    val app = RuntimeEnvironment.getApplication()
    Components.appContext = app
    val scene = ImageComposeScene(480, 800, Density(1f), Dispatchers.Unconfined) {
        CompositionLocalProvider(LocalView provides View(app), LocalConfiguration provides app.resources.configuration) {
            content()
        }
    }
    scene.render(0)
    return scene
}

private fun ImageComposeScene.nodes(): List<SemanticsNode> {
    val out = ArrayList<SemanticsNode>()
    fun walk(n: SemanticsNode) {
        out += n
        n.children.forEach(::walk)
    }
    semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
    return out
}

fun ImageComposeScene.texts(): List<String> =
    nodes().mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } }

/** The node showing [text], or the nearest ancestor carrying a selected state. */
fun ImageComposeScene.selected(text: String): Boolean? {
    var n: SemanticsNode? = node(text)
    while (n != null) {
        n.config.getOrNull(SemanticsProperties.Selected)?.let { return it }
        n = n.parent
    }
    return null
}

fun ImageComposeScene.node(text: String): SemanticsNode =
    nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } == text }
        ?: error("no node shows '$text'; shown: ${texts()}")

/** Presses and releases at the centre of the node showing [text], then lets a second pass by. */
fun ImageComposeScene.click(text: String) {
    val at = node(text).boundsInRoot.center
    sendPointerEvent(PointerEventType.Move, at)
    sendPointerEvent(PointerEventType.Press, at)
    sendPointerEvent(PointerEventType.Release, at)
    render(1_000_000_000L)
}

/** Puts [text] in the scene's text field, as the keyboard's input connection does. */
fun ImageComposeScene.type(text: String) {
    nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    render(1_000_000_000L)
}
