package app.ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableDoubleState;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class RoundedAnimatedValue implements Function0 {
    public final Animatable progressState;

    public final int decimals;

    public final MutableDoubleState startValue;

    public final MutableDoubleState endValue;

    public RoundedAnimatedValue(Animatable progressState, int decimals, MutableDoubleState startValue, MutableDoubleState endValue) {
        this.progressState = progressState;
        this.decimals = decimals;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public final Object invoke() {
        double start = startValue.getDoubleValue();
        double end = endValue.getDoubleValue();
        double progress = RangesKt.coerceIn(((Number) progressState.getValue()).floatValue(), 0.0f, 1.0f);
        // Ease-out cubic between start and end, rounded to at most nine decimals.
        double value = start + ((end - start) * (1.0 - Math.pow(1.0 - progress, 3)));
        // Snaps to end once progress reaches 1, so the final value does not depend on the
        // floating-point pow.
        if (progress >= 1.0) {
            value = end;
        }
        int places = decimals;
        // Zero or negative decimals round the value directly, with no scaling.
        if (places <= 0) {
            return Double.valueOf(MathKt.roundToLong(value));
        }
        // Decimals above 9 are capped at 9. With 2, the value is scaled by 100, rounded, then
        // divided by 100.
        double pow = Math.pow(10.0d, places > 9 ? 9 : places);
        return Double.valueOf(MathKt.roundToLong(value * pow) / pow);
    }
}
