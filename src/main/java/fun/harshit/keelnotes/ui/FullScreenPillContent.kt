/*
 * Draws the full-screen pill: a Write tab, a Preview tab, then a tile that leaves full screen. The
 * pill keeps no state of its own. It reads preview to decide which tab looks selected, and reports
 * clicks through onPreview and onExit.
 */
package `fun`.harshit.keelnotes.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.semantics.Role
import app.ui.AppTheme
import app.ui.Sizes
import app.ui.Spacing
import app.ui.Symbol
import app.ui.pressable

private class FullScreenPillContent(
  val onExit: () -> Unit,
  val preview: Boolean,
  val onPreview: (Boolean) -> Unit,
) {
  @Composable
  operator fun invoke(s: AnimatedVisibilityScope) {
    val t = AppTheme.current()
    // Surface colour of elevation level 1.
    val level = 1.coerceIn(0, 2)
    val background =
      when (level) {
        0 -> t.surface
        // Dark themes get surfaceVariant here and light themes get surface.
        1 -> if (t.dark) t.surfaceVariant else t.surface
        else -> if (t.dark) lerp(t.surfaceVariant, t.textPrimary, 0.065f) else t.surfaceVariant
      }
    // Each pair holds a label and the preview value that tab stands for. Write maps to false and
    // Preview maps to true.
    val tabs = listOf("Write" to false, "Preview" to true)
    // The background and border come before the padding, so the padding and the spacing between
    // children sit inside the pill outline.
    Row(
      Modifier.background(background, t.corners.shape)
        .border(Spacing.small, t.outline, t.corners.shape)
        .padding(Spacing.xs),
      horizontalArrangement = Arrangement.spacedBy(Spacing.xs),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // A tab counts as selected when its flag equals preview. It then gets the accent colour at
      // 20% alpha behind it and full content colour for its text. Other tabs get a transparent
      // background and muted text.
      tabs.forEach { (label, isPreviewTab) ->
        Box(
          Modifier.heightIn(min = Sizes.base)
            .background(
              if (preview == isPreviewTab) t.accent.copy(alpha = 0.2f) else Color.Transparent,
              t.corners.shape,
            )
            .pressable(
              onClick = { onPreview(isPreviewTab) },
              shape = t.corners.shape,
              role = Role.Tab,
              onClickLabel = label,
            )
            .padding(horizontal = Spacing.md),
          contentAlignment = Alignment.Center,
        ) {
          Text(
            label,
            color = if (preview == isPreviewTab) t.textPrimary else t.textSecondary,
            style = t.typography.labelMedium,
          )
        }
      }
      // The exit tile comes after both tabs and is never shown as selected.
      NoteTile(
        "Leave full screen",
        onExit,
        icon = Symbol.ExitFullScreen.icon,
        tint = t.textPrimary,
        selected = false,
      )
    }
  }
}
