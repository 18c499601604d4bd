package app.ui;

/**
 * Replays Components.TextField with every captured argument.
 */
public final class ToolbarLambda implements R1.e_2 {
    public final K0.I_2 state;

    public final R1.c_2 onAction;

    public final X.q_2 modifier;

    public final String title;

    public final R1.e_2 leadingIcon;

    public final R1.e_2 trailingIcon;

    public final boolean enabled;

    public final z.Y_2 colors;

    public final z.W_2 shape;

    public final boolean selected;

    public final boolean expanded;

    public final boolean focused;

    public final e0.r0_2 textStyle;

    public final int changedBits;

    public final int defaultBits;

    public ToolbarLambda(K0.I_2 state, R1.c_2 onAction, X.q_2 modifier, String title, R1.e_2 leadingIcon, R1.e_2 trailingIcon, boolean enabled, z.Y_2 colors, z.W_2 shape, boolean selected, boolean expanded, boolean focused, e0.r0_2 textStyle, int changedBits, int defaultBits) {
        this.state = state;
        this.onAction = onAction;
        this.modifier = modifier;
        this.title = title;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.selected = selected;
        this.expanded = expanded;
        this.focused = focused;
        this.textStyle = textStyle;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        L.m_2 it = (L.m_2) arg0;
        ((Number) arg1).intValue();
        // Only changedBits gets its low bit set. defaultBits is converted without it, and both
        // results follow the composer in this order.
        int updatedChanged = L.d_2.Z(changedBits | 1);
        int updatedChanged1 = L.d_2.Z(defaultBits);
        Components.TextField(state, onAction, modifier, title, leadingIcon, trailingIcon, enabled, colors, shape, selected, expanded, focused, textStyle, it, updatedChanged, updatedChanged1);
        return E1.H_2.a;
    }
}
