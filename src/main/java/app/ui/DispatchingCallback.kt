package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/** Draw block of a filled pill with an outline. */
class DispatchingCallback(val target: Any?, val kind: Int, val extra: Any?) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any {
        // Kind 0 expects a DrawScope argument, with target as the fill colour and extra as the
        // outline colour.
        // Filled pill with an outline on top.
        val scope = it as DrawScope
        // Half the shorter side makes the ends fully round, e.g. a 120×40 box gives radius 20.
        val radius = scope.size.minDimension / 2f
        val cornerRadius = CornerRadius(radius, radius)
        scope.drawRoundRect(color = (target as State<Color>).value, cornerRadius = cornerRadius)
        scope.drawRoundRect(
            color = (extra as State<Color>).value,
            cornerRadius = cornerRadius,
            style = Stroke(width = with(scope) { Spacing.small.toPx() })
        )
        // invoke must return Any.
        return Unit
    }
}
