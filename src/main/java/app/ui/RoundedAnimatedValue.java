package app.ui;

public final class RoundedAnimatedValue implements R1.a_2 {
    public final n.d_2 progressState;

    public final int decimals;

    public final L.n0_2 startValue;

    public final L.n0_2 endValue;

    public RoundedAnimatedValue(n.d_2 progressState, int decimals, L.n0_2 startValue, L.n0_2 endValue) {
        this.progressState = progressState;
        this.decimals = decimals;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    public final Object invoke() {
        double start = startValue.h();
        double end = endValue.h();
        double progress = U.a_2.u(((Number) progressState.d()).floatValue(), 0.0f, 1.0f);
        // Ease-out cubic between start and end, rounded to at most nine decimals.
        double value = start + ((end - start) * (1.0 - Math.pow(1.0 - progress, 3)));
        // Snaps to end once progress reaches 1, so the final value does not depend on the
        // floating-point pow.
        if (progress >= 1.0) {
            value = end;
        }
        int places = decimals;
        // Zero or negative decimals apply J to the value directly, with no scaling.
        if (places <= 0) {
            return Double.valueOf(T1.a_2.J(value));
        }
        // Decimals above 9 are capped at 9. With 2, the value is scaled by 100, passed to J, then
        // divided by 100.
        double pow = Math.pow(10.0d, places > 9 ? 9 : places);
        return Double.valueOf(T1.a_2.J(value * pow) / pow);
    }
}
