package app.ui;

/**
 * Replays Components.Button with the captured arguments. Both switch branches make the same call,
 * so caseId changes nothing here.
 */
public final class ComposeLambdaWrapper implements R1.e_2 {
    public final int caseId;

    public final String label;

    public final R1.a_2 onValueChange;

    public final X.q_2 colors;

    public final ButtonStyle shape;

    public final String hint;

    public final boolean enabled;

    public final String supportingText;

    public final k0.g_2 interactionSource;

    public final int changedBits;

    public final int defaultBits;

    public ComposeLambdaWrapper(String label, R1.a_2 onValueChange, X.q_2 colors, ButtonStyle shape, String hint, boolean enabled, String supportingText, k0.g_2 interactionSource, int changedBits, int defaultBits, int caseId) {
        this.caseId = caseId;
        this.label = label;
        this.onValueChange = onValueChange;
        this.colors = colors;
        this.shape = shape;
        this.hint = hint;
        this.enabled = enabled;
        this.supportingText = supportingText;
        this.interactionSource = interactionSource;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (caseId) {
            case 0: {
                L.m_2 it = (L.m_2) arg0;
                ((Number) arg1).intValue();
                // Only changedBits gets its low bit set before conversion. defaultBits is passed
                // through untouched.
                int updatedChanged = L.d_2.Z(changedBits | 1);
                Components.Button(label, onValueChange, colors, shape, hint, enabled, supportingText, interactionSource, it, updatedChanged, defaultBits);
                return E1.H_2.a;
            }
            default: {
                L.m_2 it = (L.m_2) arg0;
                ((Number) arg1).intValue();
                int updatedChanged = L.d_2.Z(changedBits | 1);
                Components.Button(label, onValueChange, colors, shape, hint, enabled, supportingText, interactionSource, it, updatedChanged, defaultBits);
                return E1.H_2.a;
            }
        }
    }
}
