// Stands in for androidx.compose.ui:ui's ComposeView (Android-only): a plain android View of a
// ComponentActivity whose content is hosted in the activity's ImageComposeScene, sized like the
// activity's screen (its configuration's screen size in dp, at its display density). The content
// gets the Android composition locals: LocalContext (the activity), LocalView (this view) and
// LocalConfiguration (the activity's configuration), the platform clipboard as LocalClipboardManager,
// and the activity's saveable state as LocalSaveableStateRegistry.
// Its effects and coroutines run on the main thread (the main looper), as on a phone.
package androidx.compose.ui.platform

import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.unit.Density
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
