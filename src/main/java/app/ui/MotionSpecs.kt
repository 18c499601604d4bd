package app.ui

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

/** Central motion specs: easing curves, the reduced-motion / power-save check, and the spring/tween
 *  factories used across the UI. Every factory returns a snap when system animations are disabled. */
object MotionSpecs {
    /** Ease-out cubic-bezier (0.2,0,0,1) used by most tweens. */
    @JvmField
    val easeOut = CubicBezierEasing(0.2f, 0f, 0f, 1f)
    /** Accelerating cubic-bezier (0.3,0,0.8,0.15). */
    val easeIn = CubicBezierEasing(0.3f, 0f, 0.8f, 0.15f)

    /** 100 ms tween with [easeIn]. */
    fun easeInTween(): DurationBasedAnimationSpec<Float> =
        when {
            // snap() jumps straight to the target, so with the animator duration scale at zero
            // nothing animates.
            AnimationSettings.areAnimationsDisabled() -> snap()
            else -> tween(100, easing = easeIn)
        }

    /** True when animations are disabled, power-save mode is on, or the theme's density is zero or below. */
    @JvmStatic
    fun isMotionReduced(): Boolean =
        AnimationSettings.areAnimationsDisabled() || AnimationSettings.isPowerSaveMode() || AppTheme.current().extras.density <= 0f

    /** `spring(dampingRatio, stiffness)`. */
    fun <T> springSpec(dampingRatio: Float, stiffness: Float): FiniteAnimationSpec<T> =
        when {
            AnimationSettings.areAnimationsDisabled() -> snap()
            else -> spring(dampingRatio = dampingRatio, stiffness = stiffness)
        }

    /** tween([durationMillis]) with [easeOut]. */
    fun easeOutTween(
        durationMillis: Int
    ): DurationBasedAnimationSpec<Float> =
        when {
            AnimationSettings.areAnimationsDisabled() -> snap()
            else -> tween(durationMillis, easing = easeOut)
        }

    /** Smooth spring: (1.0, 1500) for the "clarity" motion style, otherwise (0.9, 10000). */
    fun <T> smoothSpring(): FiniteAnimationSpec<T> =
        when {
            // The motion style is read on each call, so specs created after a theme change follow
            // the new style. A damping ratio of 1 settles with no overshoot. 0.9 overshoots
            // slightly, and higher stiffness settles faster.
            AppTheme.current().extras.motionStyle == "clarity" -> springSpec(1f, 1500f)
            else -> springSpec(0.9f, 10000f)
        }

    /** Fast spring: (1.0, 250) for the "clarity" motion style, otherwise (0.9, 500). */
    fun <T> fastSpring(): FiniteAnimationSpec<T> =
        when {
            AppTheme.current().extras.motionStyle == "clarity" -> springSpec(1f, 250f)
            else -> springSpec(0.9f, 500f)
        }

    /** The "clarity" fast spec, otherwise a (0.85, 1500) spring. */
    @Suppress("UNCHECKED_CAST")
    fun <T> fastTween(): FiniteAnimationSpec<T> =
        when {
            // The clarity branch returns Animations.fastSpec() directly, not through springSpec
            // and its areAnimationsDisabled check.
            AppTheme.current().extras.motionStyle == "clarity" -> Animations.fastSpec() as FiniteAnimationSpec<T>
            else -> springSpec(dampingRatio = 0.85f, stiffness = 1500f)
        }

    /** tween([durationMillis]) with [easeOut], for any animated type. */
    @JvmStatic
    fun <T> tween(durationMillis: Int): FiniteAnimationSpec<T> =
        if (AnimationSettings.areAnimationsDisabled()) snap() else tween(durationMillis, easing = easeOut)

    /** The default spring for any animated type: [fastSpring]. */
    fun <T> spring(): FiniteAnimationSpec<T> = fastSpring()

    /** The smooth spring for any animated type: [smoothSpring]. */
    fun <T> settle(): FiniteAnimationSpec<T> = smoothSpring()
}
