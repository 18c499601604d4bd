package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.Role
import kotlinx.coroutines.CoroutineScope

/** A menu entry's slots for ActionListContent: kind 0 its label (danger-coloured when destructive), else its icon. */
class MenuItemSlot(entry: MenuEntry, kind: Int) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit =
        if (kind == 0) {
            {
                Text(
                    text = entry.name,
                    color = if (entry.destructive) AppTheme.current().danger else AppTheme.current().textPrimary,
                    style = AppTheme.current().typography.bodyLarge,
                )
            }
        } else {
            { Components.Icon(entry.icon!!, null) }
        }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)
}

/** The overlay of a pressable surface: the theme's surface at [alpha] (SelectableSurfaceModifier). */
class ThemeDrawLambda(private val pressed: Boolean, private val theme: ThemeSpec, private val alpha: Float) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(if (pressed) theme.accent else theme.surface, alpha = alpha)
    }
}

/** The body of Modifier.pressable with a long press that opens a menu (ComposeHelpers.withOptions). */
class OptionsMenuElement(
    onClick: () -> Unit,
    enabled: Boolean,
    shape: Shape,
    role: Any?,
    label: String?,
    pressedScale: Float,
    onLongClick: () -> Unit,
    longClickLabel: String,
) : (Modifier, Composer, Int) -> Modifier {
    private val body: @Composable Modifier.() -> Modifier = {
        pressable(
            onClick = onClick, enabled = enabled, shape = shape, role = role as Role?, onClickLabel = label,
            pressedScale = pressedScale, onLongClick = onLongClick, onLongClickLabel = longClickLabel,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) =
        (body as (Modifier, Composer, Int) -> Modifier)(modifier, composer, changed)
}

/** Runs a content slot inside a provided scope (ScopedContentLambda); [scope] is the slot's receiver. */
class AnimatedScopeContent(private val content: ComposableLambda, private val changed: Int, private val scope: Any?) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        content.invoke(scope, composer, changed)
    }
}

/** Runs a content slot (ScopedContentLambda). */
class ContentWrapper(private val content: ComposableLambda, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        content.invoke(composer, changed)
    }
}

/** Keeps a focus flag in step with focus changes (ScopedContentLambda's focus border). */
class StateUpdateLambda(private val state: MutableState<Boolean>, @Suppress("unused") private val kind: Int) : (FocusState) -> Unit {
    override fun invoke(focus: FocusState) {
        state.value = focus.isFocused
    }
}

/** The layer of a toggled surface: fades and lifts with [progress]. */
class ToggleLayerBlock(private val progress: Animatable<Float, *>, private val elevationPx: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.alpha = progress.value
        layer.shadowElevation = elevationPx * progress.value
    }
}

/** The keys of surfaces whose entrance already ran; they start shown (ToggleModifier). */
object EffectKeys {
    @JvmField
    val keys: MutableSet<String> = mutableSetOf()
}

/** Width buckets that AnimatedContent bodies provide to their content. */
object Layouts {
    @JvmField
    val LocalWidthBucket = compositionLocalOf { 0 }
}

/** Entrance effects the Java copies launch (LaunchedEffect blocks). */
object Effects {
    /** Fades [progress] in to 1 (ComposeLambda3's fade-in modifier). */
    @JvmStatic
    fun fadeIn(progress: Animatable<Float, *>): suspend CoroutineScope.() -> Unit = {
        progress.animateTo(1f, MotionSpecs.tween(200))
    }

    /** Brings a toggled surface in unless it started shown, then remembers [key] as shown. */
    @JvmStatic
    fun toggle(initiallyOn: Boolean, progress: Animatable<Float, *>, enabled: Boolean, key: String): suspend CoroutineScope.() -> Unit = {
        if (!initiallyOn && enabled) progress.animateTo(1f, MotionSpecs.tween(200))
        if (key.isNotEmpty()) EffectKeys.keys += key
    }
}
