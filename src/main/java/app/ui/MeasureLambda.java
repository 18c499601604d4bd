package app.ui;

import collections.Maps;
import functions.ComposeFunction3;
import layout.LayoutScope;
import layout.MeasurableChild;
import layout.PlacedChild;
import ranges.RangeUtils;
import unit.Bounds;

// Measures the child at its intrinsic width (widened to the maximum when bounded) and
// reports a width clamped into the incoming constraints.
public final class MeasureLambda implements ComposeFunction3 {
    @Override
    public final Object invoke(Object scope_param, Object measurable, Object constraints) {
        LayoutScope scope = (LayoutScope) scope_param;
        MeasurableChild widthMeasurable = (MeasurableChild) measurable;
        Bounds constraints2 = (Bounds) constraints;
        int targetWidth;
        int toaInt = widthMeasurable.intrinsicWidth(Integer.MAX_VALUE);
        if (Bounds.hasBoundedWidth(constraints2.value)) {
            // With a bounded width the child is asked for at least the max width. Example:
            // intrinsic 80 with max 200 gives 200, and intrinsic 300 stays 300.
            targetWidth = Math.max(toaInt, Bounds.maxWidth(constraints2.value));
        } else {
            targetWidth = toaInt;
        }

        // Min width is capped at the target so the child constraints are never inverted.
        PlacedChild p0 = widthMeasurable.measure(Bounds.copy(constraints2.value, Math.min(Bounds.minWidth(constraints2.value), targetWidth), targetWidth, 0, 0, 12));
        // Reported width is clamped back into the incoming range, with the upper bound never below
        // min. Example: child 300 with max 200 reports 200.
        int width = RangeUtils.coerceIn(p0.width, Bounds.minWidth(constraints2.value), Math.max(Bounds.minWidth(constraints2.value), Bounds.maxWidth(constraints2.value)));
        int height = p0.height;
        DispatchFunction1 placer = new DispatchFunction1(0, p0);
        return scope.layout(width, height, Maps.EMPTY, placer);
    }
}
