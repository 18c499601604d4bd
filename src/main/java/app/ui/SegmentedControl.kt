/*
 * Returns a composable for a BoxWithConstraints scope that draws a rounded track, a shadowed thumb
 * one segment wide, and a row of clickable labels laid over both. The thumb width is maxWidth
 * minus a 2 dp inset on each side, divided by segmentCount, and the thumb springs toward
 * selectedIndex times that width. Labels share the row with equal weights, so they line up with
 * thumb slots only when labels.size equals segmentCount. segmentCount must be at least 1; with 0,
 * coerceIn receives the range 0..-1 and throws. Selection state stays with the caller, who must
 * pass a new selectedIndex for the thumb to move.
 */
package app.ui

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

/**
 * Segmented control with a highlight thumb that slides, animated, to the
 * selected segment; the labels sit in a row over the track.
 */
fun segmentedControl(
    segmentCount: Int,
    selectedIndex: Int,
    trackColor: Color,
    thumbColor: Color,
    labels: List<String>,
    view: View,
    onSelect: (Int) -> Unit,
): @Composable BoxWithConstraintsScope.() -> Unit =
    {
        val padding = 2.dp
        val thumbWidth = (maxWidth - padding * 2) / segmentCount
        val thumbOffset = selectedIndex.coerceIn(0, segmentCount - 1) * thumbWidth
        val thumbX by animateDpAsState(
            targetValue = thumbOffset,
            animationSpec = MotionSpecs.spring(),
            label = "ds-seg-thumb",
        )
        val trackHeight = 32.dp
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .height(trackHeight)
                .background(trackColor, AppTheme.current().corners.shape),
        ) {
            // Example: with maxWidth 304 dp and 3 segments the thumb is 100 dp wide. selectedIndex
            // 2 targets an offset of 200 dp, and the extra 2 dp places the thumb at x = 202,
            // matching the third slot of the padded row. Its height is 32 − 4 = 28 dp, and the 2
            // dp vertical padding centres it in the track.
            Box(
                modifier = Modifier
                    .offset(x = thumbX + padding)
                    .padding(vertical = padding)
                    .width(thumbWidth)
                    .height(trackHeight - padding * 2)
                    .shadow(padding, AppTheme.current().corners.shape)
                    .background(thumbColor, AppTheme.current().corners.shape),
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = padding),
        ) {
            // Each label compares against the raw selectedIndex, while the thumb uses the clamped
            // value. An out-of-range index therefore moves the thumb to an end slot but marks no
            // label as selected.
            labels.forEachIndexed { index, label ->
                val selected = index == selectedIndex
                // Setting indication to null removes the ripple. Role.Tab together with the
                // selected semantics lets accessibility services announce each label as a tab and
                // report its state.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = 40.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            role = Role.Tab,
                            onClick = {
                                if (!selected) {
                                    // A tap on the label that is already selected does nothing: it
                                    // gives no haptic feedback and makes no callback.
                                    view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                                    onSelect(index)
                                }
                            },
                        )
                        .semantics { this.selected = selected },
                    contentAlignment = Alignment.Center,
                ) {
                    // maxLines = 1 keeps each label on a single line within its equal-width slot.
                    // The selected label gets the primary text colour and semibold weight; the
                    // others get the secondary colour and the style's own weight.
                    Text(
                        text = label,
                        color = if (selected) AppTheme.current().textPrimary else AppTheme.current().textSecondary,
                        fontWeight = if (selected) FontWeight.SemiBold else null,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = AppTheme.current().typography.labelMedium,
                    )
                }
            }
        }
    }
