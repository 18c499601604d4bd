package app.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.ConstraintsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

// Stacks children vertically at full width and records, for every child except the last,
// the running offset and the gap after it; a change bumps the shared counter state. (The measure
// of a MeasurePolicy has a hashed name Java cannot declare; this class keeps the body.)
public final class SpacedRowMeasurePolicy {
    public final ScrollBuffers state;
    public final float spacing;
    public SpacedRowMeasurePolicy(ScrollBuffers state, float spacing) {
        this.state = state; this.spacing = spacing;
    }
    public final MeasureResult measure(MeasureScope scope, List measurables,
                                          long constraints) {
        int maxW = ComposeCalls.maxWidth(constraints);
        // Every child gets exactly the parent's max width and an unbounded height.
        long childConstraints = ConstraintsKt.Constraints(maxW, maxW, 0, Integer.MAX_VALUE);
        ArrayList<Placeable> placeables = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(measurables, 10));
        Iterator mit = measurables.iterator();
        while (mit.hasNext()) {
            placeables.add(ComposeCalls.measure((Measurable) mit.next(), childConstraints));
        }
        // Reported height is the sum of all child heights, whatever the incoming height limit.
        int h = 0;
        for (Placeable p : placeables) h += p.getHeight();

        int[] idxRef = { 0 };
        int cursor = 0;
        ArrayList<Float> xBuf = new ArrayList<>();
        ArrayList<Float> yBuf = new ArrayList<>();
        for (Placeable p : placeables) {
            // A separate counter keeps i aligned with measurables.get(i); a negative value means
            // the index overflowed.
            int i = idxRef[0]++;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            cursor += p.getHeight();
            Object pd = ((Measurable) measurables.get(i)).getParentData();
            SelfProvider s = (pd instanceof SelfProvider)
                    ? (SelfProvider) pd : null;
            // The last child never records an entry, so n children give at most n-1 offsets.
            // Children whose parent data is a SelfProvider with enabled false are also left out.
            if (i < CollectionsKt.getLastIndex(placeables)
                    && (s == null || s.enabled)) {
                xBuf.add((float) cursor);
                // Gap is the child's own spacing when present, otherwise the policy
                // spacing, in pixels. Example: heights 10, 20, 30 with no parent data give offsets
                // [10, 30].
                yBuf.add(ComposeCalls.toPx(scope, s != null && s.spacing != null ? s.spacing.getValue() : this.spacing));
            }
        }

        float[] fx = CollectionsKt.toFloatArray(xBuf);
        float[] fy = CollectionsKt.toFloatArray(yBuf);
        // Counter is bumped only when either array changed, so an identical remeasure leaves it as
        // is.
        if (!Arrays.equals(fx, state.offsets) || !Arrays.equals(fy, state.gaps)) {
            this.state.offsets = fx;
            this.state.gaps = fy;
            MutableIntState version = this.state.version;
            version.setIntValue(version.getIntValue() + 1);
        }
        DispatchFunction1 sl = new DispatchFunction1(2, placeables);
        return scope.layout(maxW, h, MapsKt.emptyMap(), sl);
    }
}
