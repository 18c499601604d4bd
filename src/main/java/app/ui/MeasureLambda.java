/*
 * Layout measure block for a single child. It reads the child's max intrinsic width, measures the
 * child with a width range built from that, and reports a size whose width is clamped to the
 * incoming constraints. Placement is handed to a DispatchFunction1.
 */
package app.ui;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.RangesKt;


// Measures the child at its intrinsic width (widened to the maximum when bounded) and
// reports a width clamped into the incoming constraints.
public final class MeasureLambda implements Function3 {
    @Override
    public final Object invoke(Object scope_param, Object measurable, Object constraints) {
        MeasureScope scope = (MeasureScope) scope_param;
        Measurable widthMeasurable = (Measurable) measurable;
        int targetWidth;
        int intrinsicWidth = widthMeasurable.maxIntrinsicWidth(Integer.MAX_VALUE);
        if (ComposeCalls.hasBoundedWidth(constraints)) {
            // Example: intrinsic 80 with max 200 gives 200; intrinsic 250 with max 200 gives 250.
            targetWidth = Math.max(intrinsicWidth, ComposeCalls.maxWidth(constraints));
        } else {
            targetWidth = intrinsicWidth;
        }

        // The minimum is lowered to the target so the range is never inverted. For example, min
        // 100 and target 60 gives [60, 60].
        Placeable placeable = ComposeCalls.measure(widthMeasurable, ComposeCalls.copyConstraints(constraints, Math.min(ComposeCalls.minWidth(constraints), targetWidth), targetWidth));
        // Inner max() keeps the upper bound at least the lower one. For example, a 250-wide
        // placeable under max 200 reports 200.
        int width = RangesKt.coerceIn(placeable.getWidth(), ComposeCalls.minWidth(constraints), Math.max(ComposeCalls.minWidth(constraints), ComposeCalls.maxWidth(constraints)));
        int height = placeable.getHeight();
        // The DispatchFunction1 form 0 receives the measured placeable and places it.
        DispatchFunction1 placer = new DispatchFunction1(0, placeable);
        return scope.layout(width, height, MapsKt.emptyMap(), placer);
    }
}
