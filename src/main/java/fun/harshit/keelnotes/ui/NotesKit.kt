/*
 * Composable building blocks for animated note screens, plus helpers that pick colours from the
 * current theme. AuroraBackground and LiveDot both take a looping 0-to-1 value from rememberPhase
 * and read it only inside their draw blocks. SlidingSegments keeps no selection of its own: the
 * caller passes `selected` and gets taps back through onSelect, after an optional haptic tick.
 * DigitStream animates each character of a string on its own.
 */
package `fun`.harshit.keelnotes.ui

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import app.ui.AppTheme
import app.ui.MotionSpecs
import app.ui.Sizes
import app.ui.Spacing
import app.ui.pressable
import app.ui.shapeIndication

@Composable
fun Appear(
  visible: Boolean,
  modifier: Modifier = Modifier,
  content: @Composable () -> Unit,
) {
  // Entering fades in while scaling up from 60% with a spring; exiting fades out quickly while
  // shrinking back to 60% with the settle spec.
  AnimatedVisibility(
    visible = visible,
    modifier = modifier,
    enter = fadeIn(MotionSpecs.tween(200)) + scaleIn(animationSpec = MotionSpecs.spring(), initialScale = 0.6f),
    exit = fadeOut(MotionSpecs.fastTween()) + scaleOut(animationSpec = MotionSpecs.settle(), targetScale = 0.6f),
  ) { content() }
}

@Composable
fun AuroraBackground(modifier: Modifier = Modifier) {
  // One loop takes 26 seconds; with reduced motion the phase stays at 0, so every blob holds its
  // angle-zero position.
  val phase = rememberPhase(26_000)
  Box(
    modifier.drawBehind {
      // Turning the phase into radians makes one loop a full orbit, so the blobs end each loop
      // where they began.
      val angle = phase.value * 2f * PI.toFloat()
      val width = size.width
      val height = size.height
      // Each blob's centre swings around a fixed fraction of the canvas; at angle 0 the first sits
      // at (0.2w, 0.17h), and over a loop its x ranges from 0.05w to 0.35w.
      auroraBlobPaint(AppTheme.current().primary, (sin(angle) * 0.15f + 0.2f) * width, (cos(angle) * 0.07f + 0.1f) * height, width * 0.95f, 0.22f)
      auroraBlobPaint(AppTheme.current().secondary, (cos(angle) * 0.08f + 0.9f) * width, (sin(angle) * 0.1f + 0.5f) * height, width * 0.8f, 0.13f)
      // Doubling the angle inside sin makes this blob's horizontal swing run twice per loop, while
      // its vertical drift runs once.
      auroraBlobPaint(AppTheme.current().live, (sin(angle * 2f) * 0.1f + 0.3f) * width, (cos(angle) * 0.04f + 0.98f) * height, width * 0.7f, 0.08f)
    },
  )
}

// Soft radial glow fading out from the given colour at its centre.
@JvmName("auroraBlobPaint")
internal fun DrawScope.auroraBlobPaint(color: Color, cx: Float, cy: Float, radius: Float, alpha: Float) {
  // The gradient and the circle share one centre and radius, so the colour fades to transparent
  // exactly at the circle's edge.
  drawCircle(
    brush = Brush.radialGradient(listOf(color.copy(alpha = alpha), Color.Transparent), center = Offset(cx, cy), radius = radius),
    radius = radius,
    center = Offset(cx, cy),
  )
}

@Composable
fun DigitStream(
  text: String,
  style: TextStyle,
  color: Color,
  modifier: Modifier = Modifier,
) {
  Row(modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
    text.forEachIndexed { index, digit ->
      key(index) {
        AnimatedContent(
          targetState = digit,
          transitionSpec = {
            (slideInVertically(animationSpec = MotionSpecs.spring()) { it / 2 } + fadeIn(MotionSpecs.tween(200))) togetherWith
              (slideOutVertically(animationSpec = MotionSpecs.spring()) { -it / 2 } + fadeOut(MotionSpecs.fastTween()))
          },
          label = "kn-digit",
        ) { shown -> Text(shown.toString(), color = color, style = style) }
      }
    }
  }
}

@Composable
fun LiveDot(
  color: Color,
  pulsing: Boolean,
  modifier: Modifier = Modifier,
) {
  // Without pulsing no phase is created, and liveDotDraw draws only the solid dot.
  val pulse = if (pulsing) rememberPhase(1_800) else null
  Box(modifier.size(Sizes.dot).drawBehind { liveDotDraw(color, pulse) })
}

@JvmName("liveDotDraw")
internal fun DrawScope.liveDotDraw(color: Color, pulse: State<Float>?) {
  pulse?.let { phase ->
    val s = phase.value
    // A phase of exactly 0, which is where reduced motion holds it, draws no ring.
    if (s > 0f) {
      // As s goes from 0 to 1, the ring's alpha falls from 0.5 to 0 and its radius grows from 1x
      // to 3.2x the dot radius; at s = 0.5 that gives alpha 0.25 and 2.1x.
      drawCircle(color = color.copy(alpha = (1f - s) * 0.5f), radius = (s * 2.2f + 1f) * (size.minDimension / 2f))
    }
  }
  // The solid dot is drawn last so it sits on top of the ring.
  drawCircle(color)
}

@Composable
fun SlidingSegments(
  count: Int,
  selected: Int,
  onSelect: (Int) -> Unit,
  height: Dp,
  label: (Int) -> String,
  modifier: Modifier = Modifier,
  item: @Composable (Int, Boolean) -> Unit,
) {
  val view = LocalView.current
  BoxWithConstraints(modifier.fillMaxWidth().shapeIndication(AppTheme.current().corners.shape).padding(Spacing.tiny)) {
    // Width is split evenly: 300dp across 3 segments gives 100dp each, so selecting index 2 moves
    // the indicator to an offset of 200dp.
    val segmentWidth = maxWidth / count
    val indicatorX by animateDpAsState(selected * segmentWidth, MotionSpecs.spring(), label = "kn-seg")

    // The indicator is placed first so the segment row stacks above it.
    Box(
      Modifier
        .offset(x = indicatorX)
        .width(segmentWidth)
        .height(height)
        .background(AppTheme.current().primary.copy(alpha = 0.18f), AppTheme.current().corners.shape)
        .border(Spacing.small, AppTheme.current().primary.copy(alpha = 0.55f), AppTheme.current().corners.shape),
    )
    // Weight 1 gives every segment the same width as the indicator, which keeps the two aligned.
    Row(Modifier.fillMaxWidth()) {
      for (index in 0 until count) {
        Box(
          Modifier
            .weight(1f)
            .height(height)
            .pressable(
              onClick = { segmentClick(view, onSelect, index) },
              shape = AppTheme.current().corners.shape,
              role = Role.Tab,
              onClickLabel = label(index),
            ),
          contentAlignment = Alignment.Center,
        ) {
          item(index, index == selected)
        }
      }
    }
  }
}

internal fun segmentClick(view: View, onSelect: (Int) -> Unit, index: Int) {
  // If reading the haptics setting throws, it falls back to true and the tick still plays.
  val vibrate = runCatching { AppTheme.current().extras.haptics }.getOrDefault(true)
  if (vibrate) view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
  // The selection is reported whatever the haptics setting; the indicator moves only once the
  // caller passes a new `selected`.
  onSelect(index)
}

/**
 * Moods 1 to 5 map to theme colours; any other value, including 0 and negatives, falls back to the
 * secondary text colour.
 */
fun moodColor(mood: Int): Color = when (mood) {
  1 -> AppTheme.current().alert
  2 -> AppTheme.current().info
  3 -> AppTheme.current().secondary
  4 -> AppTheme.current().live
  5 -> AppTheme.current().primary
  else -> AppTheme.current().textSecondary
}

fun accentFor(id: String): Color {
  val samples = listOf(AppTheme.current().primary, AppTheme.current().secondary, AppTheme.current().live, AppTheme.current().info)
  // floorMod keeps the index in 0..3 even when the hash code is negative, so a hash of -5 gives 3
  // and picks info; a given id always maps to the same colour.
  return samples[Math.floorMod(id.hashCode(), samples.size)]
}

// Looping phase from 0 to 1; held at 0 when motion is reduced.
@Composable
fun rememberPhase(durationMillis: Int): State<Float> {
  if (MotionSpecs.isMotionReduced()) return remember { mutableFloatStateOf(0f) }
  // Restart jumps from 1 straight back to 0, which is seamless for the aurora's angles and snaps
  // LiveDot's ring back to its smallest size.
  return rememberInfiniteTransition(label = "kn-phase").animateFloat(
    initialValue = 0f,
    targetValue = 1f,
    animationSpec = infiniteRepeatable(tween(durationMillis, easing = LinearEasing), RepeatMode.Restart),
    label = "kn-p",
  )
}
