package app.ui;

import collections.CollectionUtils;
import collections.Iterables;
import collections.Lists;
import collections.Maps;
import layout.LayoutPolicy;
import layout.LayoutResult;
import layout.LayoutScope;
import layout.MeasurableChild;
import layout.PlacedChild;
import runtime.IntStateCell;
import unit.Bounds;
import util.Helpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

// Stacks children vertically at full width and records, for every child except the last,
// the running offset and the gap after it; a change bumps the shared counter state.
public final class SpacedRowMeasurePolicy implements LayoutPolicy {
    public final ScrollBuffers state;
    public final float spacing;
    public SpacedRowMeasurePolicy(ScrollBuffers state, float spacing) {
        this.state = state; this.spacing = spacing;
    }
    @Override public final LayoutResult measure(LayoutScope scope, List measurables,
                                          long constraints) {
        int maxW = Bounds.maxWidth(constraints);
        // Every child gets exactly the parent's max width and an unbounded height.
        long childConstraints = Helpers.constraints(maxW, maxW, 0, Integer.MAX_VALUE);
        ArrayList<PlacedChild> placeables = new ArrayList<>(
                Iterables.sizeOrDefault(measurables, 10));
        Iterator mit = measurables.iterator();
        while (mit.hasNext()) {
            placeables.add(((MeasurableChild) mit.next()).measure(childConstraints));
        }
        // Reported height is the sum of all child heights, whatever the incoming height limit.
        int h = 0;
        for (PlacedChild p : placeables) h += p.height;

        int[] idxRef = { 0 };
        int cursor = 0;
        ArrayList<Float> xBuf = new ArrayList<>();
        ArrayList<Float> yBuf = new ArrayList<>();
        for (Object pObj : placeables) {
            PlacedChild p = (PlacedChild) pObj;
            // A separate counter keeps i aligned with measurables.get(i); a negative value means
            // the index overflowed.
            int i = idxRef[0]++;
            if (i < 0) {
                Lists.throwIndexOverflow();
                throw null;
            }
            cursor += p.height;
            Object pd = ((MeasurableChild) measurables.get(i)).parentData();
            SelfProvider s = (pd instanceof SelfProvider)
                    ? (SelfProvider) pd : null;
            // The last child never records an entry, so n children give at most n-1 offsets.
            // Children whose parent data is a SelfProvider with enabled false are also left out.
            if (i < Lists.lastIndex(placeables)
                    && (s == null || s.enabled)) {
                xBuf.add((float) cursor);
                // Gap is the child's own modifier value when present, otherwise the policy
                // spacing, in pixels. Example: heights 10, 20, 30 with no parent data give offsets
                // [10, 30].
                yBuf.add(scope.toPx(s != null && s.modifier != null ? s.modifier.value : this.spacing));
            }
        }

        float[] fx = CollectionUtils.toFloatArray(xBuf);
        float[] fy = CollectionUtils.toFloatArray(yBuf);
        // Counter is bumped only when either array changed, so an identical remeasure leaves it as
        // is.
        if (!Arrays.equals(fx, state.xOffsets) || !Arrays.equals(fy, state.yOffsets)) {
            this.state.xOffsets = fx;
            this.state.yOffsets = fy;
            IntStateCell scrollOffset = this.state.scrollOffset;
            scrollOffset.setIntValue(scrollOffset.getIntValue() + 1);
        }
        DispatchFunction1 sl = new DispatchFunction1(2, placeables);
        return scope.layout(maxW, h, Maps.EMPTY, sl);
    }
}
