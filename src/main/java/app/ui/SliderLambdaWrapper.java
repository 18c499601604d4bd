package app.ui;

/**
 * Replays Components.NumericText with the captured values. Both branches are identical.
 */
public final class SliderLambdaWrapper implements R1.e_2 {
    public final int caseId;

    public final double value;

    public final X.q_2 modifier;

    public final E0.Z_2 range;

    public final long steps;

    public final int changedBits;

    public final boolean enabled;

    public final R1.c_2 onClick;

    public final int defaultBits;

    public SliderLambdaWrapper(double value, X.q_2 modifier, E0.Z_2 range, long steps, int changedBits, boolean enabled, R1.c_2 onClick, int defaultBits, int caseId) {
        this.caseId = caseId;
        this.value = value;
        this.modifier = modifier;
        this.range = range;
        this.steps = steps;
        this.changedBits = changedBits;
        this.enabled = enabled;
        this.onClick = onClick;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (caseId) {
            case 0: {
                L.m_2 it = (L.m_2) arg0;
                ((Number) arg1).intValue();
                // Here defaultBits, not changedBits, gets the low bit and is converted.
                // changedBits goes in as the fifth plain argument, so keep this pairing if the
                // arguments are reordered.
                int updatedChanged = L.d_2.Z(defaultBits | 1);
                Components.NumericText(value, modifier, range, steps, changedBits, enabled, onClick, it, updatedChanged);
                return E1.H_2.a;
            }
            default: {
                L.m_2 it = (L.m_2) arg0;
                ((Number) arg1).intValue();
                int updatedChanged = L.d_2.Z(defaultBits | 1);
                Components.NumericText(value, modifier, range, steps, changedBits, enabled, onClick, it, updatedChanged);
                return E1.H_2.a;
            }
        }
    }
}
