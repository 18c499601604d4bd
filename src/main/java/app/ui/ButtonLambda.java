package app.ui;

/**
 * Replays Components.Dialog with the captured arguments. Both branches are identical, so caseId
 * has no effect.
 */
public final class ButtonLambda implements R1.e_2 {
    public final int caseId;

    public final String text;

    public final R1.a_2 onClick;

    public final String label;

    public final R1.a_2 onLongClick;

    public final String tag;

    public final String description;

    public final boolean enabled;

    public final R1.f_2 contentPadding;

    public final int changedBits;

    public final int defaultBits;

    public ButtonLambda(String text, R1.a_2 onClick, String label, R1.a_2 onLongClick, String tag, String description, boolean enabled, R1.f_2 contentPadding, int changedBits, int defaultBits, int caseId) {
        this.caseId = caseId;
        this.text = text;
        this.onClick = onClick;
        this.label = label;
        this.onLongClick = onLongClick;
        this.tag = tag;
        this.description = description;
        this.enabled = enabled;
        this.contentPadding = contentPadding;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (caseId) {
            case 0: {
                L.m_2 it = (L.m_2) arg0;
                ((Number) arg1).intValue();
                // Only changedBits gets the low bit and is converted. defaultBits is passed raw,
                // and the incoming int is discarded.
                int updatedChanged = L.d_2.Z(changedBits | 1);
                Components.Dialog(text, onClick, label, onLongClick, tag, description, enabled, contentPadding, it, updatedChanged, defaultBits);
                return E1.H_2.a;
            }
            default: {
                L.m_2 it = (L.m_2) arg0;
                ((Number) arg1).intValue();
                int updatedChanged = L.d_2.Z(changedBits | 1);
                Components.Dialog(text, onClick, label, onLongClick, tag, description, enabled, contentPadding, it, updatedChanged, defaultBits);
                return E1.H_2.a;
            }
        }
    }
}
