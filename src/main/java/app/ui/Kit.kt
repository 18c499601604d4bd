package app.ui

import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

enum class ButtonStyle { Primary, Secondary, Tonal, Ghost, Destructive }

enum class SheetSize { Medium, Large }

/** A menu entry: label, action, whether it destroys something, optional icon. */
fun MenuItem(label: String, onClick: () -> Unit, destructive: Boolean = false, icon: ImageVector? = null): MenuEntry =
    MenuEntry(label, onClick, destructive, icon, 0)

/** The title field's look: a plain field keeps at least a touch target's height. */
fun Modifier.plainField(): Modifier = heightIn(min = Sizes.touch)

/** Shows short messages with an optional action at the bottom of [Components.Snacks]. */
class SnackHost(val state: SnackbarHostState, private val scope: CoroutineScope) {
    fun show(message: String, actionLabel: String? = null, onAction: (() -> Unit)? = null) {
        scope.launch {
            val result = state.showSnackbar(message, actionLabel, duration = SnackbarDuration.Short)
            if (result == SnackbarResult.ActionPerformed) onAction?.invoke()
        }
    }
}

val LocalSnackHost = staticCompositionLocalOf<SnackHost> { error("CompositionLocal LocalSnackHost not present") }

/** Tells the user about a change that can be undone. */
interface UndoNotifier {
    fun showToast(message: String, actionLabel: String, onUndo: () -> Unit)
    fun showTrashedToast(onUndo: () -> Unit)
}

enum class SizeClass { Compact, Medium, Expanded }

/** The window's width class, from the screen width in dp. */
class WindowSize(@JvmField val sizeClass: SizeClass) {
    companion object {
        @JvmStatic
        @Composable
        fun current(): WindowSize {
            val width = LocalConfiguration.current.screenWidthDp
            return WindowSize(if (width < 600) SizeClass.Compact else if (width < 840) SizeClass.Medium else SizeClass.Expanded)
        }
    }
}

/** Whether a menu is open. */
class MenuState {
    @JvmField
    val expanded = mutableStateOf(false)
}

/** How a tile is drawn: emphasized outline, shaded gradient. */
class TileState(@JvmField val emphasized: Boolean, @JvmField val shaded: Boolean)
