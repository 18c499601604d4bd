// Stands in for androidx.compose.ui:ui's ComposeView (Android-only): a plain android View of a
// ComponentActivity whose content is hosted in the activity's ImageComposeScene, sized like the
// activity's screen (its configuration's screen size in dp, at its display density). The content
// gets the Android composition locals: LocalContext (the activity), LocalView (this view) and
// LocalConfiguration (the activity's configuration), the platform clipboard as LocalClipboardManager,
// and the activity's saveable state as LocalSaveableStateRegistry.
// Its effects and coroutines run on the main thread (the main looper), as on a phone; so does the
// work that Compose's desktop runtime posts to its UI thread (see MainThreadEvents).
package androidx.compose.ui.platform

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.unit.Density
import java.awt.AWTEvent
import java.awt.EventQueue
import java.awt.Toolkit
import java.awt.event.InvocationEvent
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers

class ComposeView(context: Context) : View(context) {

    /** The scene cannot join another composition, so only null (a composition of its own) is taken. */
    fun setParentCompositionContext(parent: CompositionContext?) {
        check(parent == null) { "a parent composition is not supported by the stand-in" }
    }

    fun setContent(content: @Composable () -> Unit) {
        val activity = context as ComponentActivity
        val hosted: @Composable () -> Unit = {
            CompositionLocalProvider(
                LocalContext provides activity,
                LocalView provides this,
                LocalConfiguration provides activity.resources.configuration,
                LocalClipboardManager provides AndroidClipboardManager(activity),
                LocalSaveableStateRegistry provides activity.saveableState,
                content = content,
            )
        }
        val scene = activity.composeScene
        if (scene != null) {
            scene.setContent(hosted)
        } else {
            MainThreadEvents // from now on, Compose's UI-thread work runs on the main looper
            val config = activity.resources.configuration
            val density = activity.resources.displayMetrics.density
            activity.composeScene = ImageComposeScene(
                (config.screenWidthDp * density).roundToInt(),
                (config.screenHeightDp * density).roundToInt(),
                Density(density, config.fontScale),
                // As on a phone, the content's effects and coroutines run on the main thread: work
                // that leaves it (a picture decoded on IO) comes back through the main looper.
                coroutineContext = Dispatchers.Main.immediate,
                content = hosted,
            )
        }
    }
}

/**
 * Compose's desktop runtime posts its UI-thread work (such as the layout rect tracking's delayed
 * dispatch) to the AWT event thread, the thread a desktop window lays out on. The scene here lays out
 * on the main thread, so that work is handed on to the main looper, as a phone's Handler runs it:
 * run on the AWT thread, it changed the rect list while a layout pass on the main thread used it.
 */
private object MainThreadEvents : EventQueue() {
    init {
        Toolkit.getDefaultToolkit().systemEventQueue.push(this)
    }

    override fun dispatchEvent(event: AWTEvent) {
        if (event is InvocationEvent) Handler(Looper.getMainLooper()).post(event::dispatch) else super.dispatchEvent(event)
    }
}
