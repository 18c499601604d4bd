package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.drawscope.DrawScope

/** A menu entry's slots for ActionListContent: kind 0 its label (danger-coloured when destructive), else its icon. */
class MenuItemSlot(spec: IconSpec2, kind: Int) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit =
        if (kind == 0) {
            {
                Text(
                    text = spec.name,
                    color = if (spec.filled) AppTheme.current().danger else AppTheme.current().textPrimary,
                    style = AppTheme.current().typography.bodyLarge,
                )
            }
        } else {
            { Components.Icon(spec.extras!!, null) }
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
