package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToLong

/**
 * Retargets an animated number:
 *
 *  1. Freeze the value currently shown, rounded to [decimals], as the new start.
 *  2. Record [targetValue] and the direction of the change.
 *  3. Replay [progress] from 0 to 1 with an ease-out tween that lasts
 *     longer for larger relative changes.
 *  4. Clear the direction flag.
 */
suspend fun animateValueCoroutine(
    targetValue: Double,
    progress: Animatable<Float, *>,
    decimals: Int,
    endValue: MutableDoubleState,
    startValue: MutableDoubleState,
    direction: MutableState<Int?>
) {
    // When the target already equals the end value, the running animation is left alone.
    if (targetValue == endValue.doubleValue) return

    val from = startValue.doubleValue
    val to = endValue.doubleValue
    val f = progress.value.toDouble().coerceIn(0.0, 1.0)
    // Cubic ease-out: at f = 0.5, eased = 0.875, so a move from 0 to 100 shows 87.5.
    val eased = 1.0 - (1.0 - f).pow(3.0)
    val animated = if (f >= 1.0) to else from + (to - from) * eased

    val rounded = if (decimals <= 0) {
        animated.roundToLong().toDouble()
    } else {
        // decimals is capped at 9. With 2 decimals, 3.14159 becomes 314.159, rounds to 314, then
        // 3.14.
        val scaleFactor = 10.0.pow(decimals.coerceAtMost(9))
        (animated * scaleFactor).roundToLong() / scaleFactor
    }
    startValue.doubleValue = rounded
    endValue.doubleValue = targetValue

    direction.value = if (targetValue > rounded) 1 else -1
    // Progress is reset to 0 so the replay starts from the newly frozen start.
    progress.snapTo(0f)

    // The divisor is at least 1, so values near zero don't give huge ratios. From 100 to 150 the
    // change is 0.5, giving 360 ms. A change of 5% or less takes 120 ms, and 100% or more is
    // capped at 480 ms.
    val change = abs(targetValue - rounded) / max(1.0, abs(rounded))
    val durationMillis = if (change <= 0.05) 120 else (min(change, 1.0) * 240 + 240).toInt()
    progress.animateTo(1f, MotionSpecs.easeOutTween(durationMillis))

    direction.value = 0
}
