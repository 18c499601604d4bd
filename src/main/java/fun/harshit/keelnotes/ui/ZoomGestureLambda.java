package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import app.ui.ComposeCalls;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.RangesKt;

/** Four-argument lambda that forwards its arguments together with two captured states. */
public final class ZoomGestureLambda implements Function4 {
    public final MutableFloatState scale;
    public final MutableState offset;

    public ZoomGestureLambda(MutableFloatState scale, MutableState offset) {
        this.scale = scale;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // p3 and p4 are unboxed as Float, so a null or non-Float argument throws before the
        // gesture applies (zoomGesture's transform: p2 the pan, p3 the zoom).
        float zoom = ((Float) p3).floatValue();
        ((Float) p4).floatValue();
        scale.setFloatValue(RangesKt.coerceIn(scale.getFloatValue() * zoom, 1.0f, 6.0f));
        offset.setValue(scale.getFloatValue() <= 1.0f ? ComposeCalls.offsetZero() : ComposeCalls.offsetPlus(offset.getValue(), p2));
        return Unit.INSTANCE;
    }
}
