/*
 * Builds the press behaviour for tappable surfaces. pressable layers the themed surface from
 * shapeIndication and the shrink from pressScale, then clips to the shape. It then adds a plain
 * clickable, or, when a long-press handler exists, a combinedClickable plus a matching custom
 * accessibility action. The same interactionSource goes to both pressScale and the click modifier,
 * so presses recorded by the click modifier drive the shrink. Indication is null there, so no
 * default ripple is drawn on top.
 */
@file:JvmName("ActionMenus")

package app.ui

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics

/**
 * Starts as null when no provider sits above the reader.
 */
val LocalActionMenus = compositionLocalOf<Any?> { null }

/**
 * Click handling for pressable surfaces: clips to [shape] and scales while pressed. When
 * [onLongClick] is set, the long press also gets an accessibility action labelled
 * [onLongClickLabel], or "More options" when no label is given.
 */
@Composable
fun Modifier.pressable(
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    onClick: () -> Unit,
    enabled: Boolean = true,
    shape: Shape = RectangleShape,
    role: Role? = null,
    onClickLabel: String? = null,
    pressedScale: Float = 0.98f,
    onLongClick: (() -> Unit)? = null,
    onLongClickLabel: String? = null
): Modifier {
    // Captured so the long-press wrapper can trigger haptic feedback on this host view.
    val view = LocalView.current
    // Clamps to 0.98..1, so a press shrinks by at most 2 percent: 0.9 becomes 0.98, and 1.2
    // becomes 1.0.
    val scale = pressedScale.coerceAtLeast(0.98f).coerceAtMost(1f)
    val shaped = this
        .composed { shapeIndication(shape) }
        .composed { pressScale(interactionSource, enabled, scale) }
        .clip(shape)
    return if (onLongClick == null) {
        shaped.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onClick = onClick
        )
    } else {
        val longClickLabel = onLongClickLabel ?: "More options"
        // Keyed on view and onLongClick, so the wrapper keeps its identity across recompositions
        // until one of them changes; it vibrates before running the handler.
        val hapticLongClick: () -> Unit = remember(view, onLongClick) {
            {
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                onLongClick()
            }
        }
        val clickableModifier = shaped.combinedClickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = role,
            onLongClickLabel = longClickLabel,
            onLongClick = hapticLongClick,
            onClick = onClick
        )
        // The custom action calls onLongClick without the haptic wrapper and returns true to
        // report the action as handled.
        val longClickSemantics = remember<SemanticsPropertyReceiver.() -> Unit>(longClickLabel, onLongClick) {
            {
                customActions = listOf(
                    CustomAccessibilityAction(longClickLabel) {
                        onLongClick()
                        true
                    }
                )
            }
        }
        // mergeDescendants false leaves the children's semantics separate; only the custom action
        // is added here.
        clickableModifier.semantics(mergeDescendants = false, properties = longClickSemantics)
    }
}

/** The themed surface of a pressable or panel: [SelectableSurfaceModifier] over [shape]. */
@Suppress("UNCHECKED_CAST")
fun Modifier.shapeIndication(shape: Shape, selected: Boolean = false): Modifier =
    composed(factory = SelectableSurfaceModifier(1, shape, selected) as @Composable Modifier.() -> Modifier)

/** Scales the content towards [scale] while [interactionSource] is pressed ([PressScaleModifier]). */
@Suppress("UNCHECKED_CAST")
fun Modifier.pressScale(interactionSource: InteractionSource, enabled: Boolean, scale: Float): Modifier =
    composed(factory = PressScaleModifier(interactionSource, enabled, scale) as @Composable Modifier.() -> Modifier)

/** True when the active theme extras use the "clarity" type style with grouping off. */
fun isClarityTheme(): Boolean {
    // Both conditions must hold: a clarity type style with grouped on still gives false.
    val extras = AppTheme.current().extras
    return extras.typeStyle == "clarity" && !extras.grouped
}
