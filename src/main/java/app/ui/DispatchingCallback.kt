package app.ui

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.lifecycle.LifecycleOwner

/** Shared body of several single-argument callbacks, chosen by [kind]. */
class DispatchingCallback(val target: Any?, val kind: Int, val extra: Any?) : (Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any = when (kind) {
        // Kind 0 expects a DrawScope argument, with target as the fill colour and extra as the
        // outline colour.
        0 -> {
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
            // invoke must return Any, so branches with no result return Unit.
            Unit
        }
        // Kind 1 adds an observer to the target's lifecycle and returns an ObserverDisposer that
        // holds owner, observer and ref.
        1 -> {
            val ref = kotlin.jvm.internal.D_2()
            val observer = ContextLifecycleObserver(ref, 0, extra as Context)
            val owner = target as LifecycleOwner
            owner.lifecycle.addObserver(observer)
            ObserverDisposer(owner, observer, ref, 0)
        }
        2 -> {
            (target as d2.b_2).d.removeCallbacks(extra as c1.a_2)
            Unit
        }
        else -> {
            val owner = (extra as k2.b_2).c
            (target as k2.c_2).e(owner)
            Unit
        }
    }
}
