package app.ui;

/**
 * Replays Layouts.SplitRow with the captured slots, modifier and padding.
 */
public final class BoxLambdaWrapper implements R1.e_2 {
    public final T.b_2 leading;

    public final T.b_2 trailing;

    public final X.q_2 modifier;

    public final float padding;

    public final int changedBits;

    public BoxLambdaWrapper(T.b_2 leading, T.b_2 trailing, X.q_2 modifier, float padding, int changedBits) {
        this.leading = leading;
        this.trailing = trailing;
        this.modifier = modifier;
        this.padding = padding;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        L.m_2 it = (L.m_2) arg0;
        ((Number) arg1).intValue();
        // The low bit of changedBits is set before conversion. The int passed in is ignored.
        int updatedChanged = L.d_2.Z(changedBits | 1);
        Layouts.SplitRow(leading, trailing, modifier, padding, it, updatedChanged);
        return E1.H_2.a;
    }
}
