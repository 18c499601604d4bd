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
    fun isMotionReduced(): Boolean =
        AnimationSettings.areAnimationsDisabled() || AnimationSettings.isPowerSaveMode() || AppTheme.current.extras.density <= 0f

    /** `spring(dampingRatio, stiffness)`. */
    fun springSpec(dampingRatio: Float, stiffness: Float): FiniteAnimationSpec<Float> =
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
    fun smoothSpring(): FiniteAnimationSpec<Float> =
        when {
            // The motion style is read on each call, so specs created after a theme change follow
            // the new style. A damping ratio of 1 settles with no overshoot. 0.9 overshoots
            // slightly, and higher stiffness settles faster.
            AppTheme.current.extras.motionStyle == "clarity" -> springSpec(1f, 1500f)
            else -> springSpec(0.9f, 10000f)
        }

    /** Fast spring: (1.0, 250) for the "clarity" motion style, otherwise (0.9, 500). */
    fun fastSpring(): FiniteAnimationSpec<Float> =
        when {
            AppTheme.current.extras.motionStyle == "clarity" -> springSpec(1f, 250f)
            else -> springSpec(0.9f, 500f)
        }

    /** The "clarity" fast spec, otherwise a (0.85, 1500) spring. */
    fun fastTween(): FiniteAnimationSpec<Float> =
        when {
            // The clarity branch returns Animations.fastSpec() directly, not through springSpec
            // and its areAnimationsDisabled check.
            AppTheme.current.extras.motionStyle == "clarity" -> Animations.fastSpec()
            else -> springSpec(dampingRatio = 0.85f, stiffness = 1500f)
        }
}
