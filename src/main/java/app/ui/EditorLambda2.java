package app.ui;

/**
 * Replays Components.OutlinedTextField with all captured arguments. The field order must match
 * that call.
 */
public final class EditorLambda2 implements R1.e_2 {
    public final String text;

    public final R1.c_2 onTextChange;

    public final X.q_2 modifier;

    public final String placeholder;

    public final String label;

    public final String supportingText;

    public final R1.e_2 leadingIcon;

    public final R1.e_2 trailingIcon;

    public final boolean singleLine;

    public final int minLines;

    public final int maxLines;

    public final z.Y_2 textStyleBlock;

    public final z.W_2 shapeBlock;

    public final K0.S_2 colors;

    public final boolean enabled;

    public final boolean readOnly;

    public final boolean isError;

    public final String prefix;

    public final boolean visualTransformation;

    public final boolean keyboardOptions;

    public final boolean keyboardActions;

    public final e0.r0_2 interactionSource;

    public final int changedBits;

    public final int changedBits2;

    public final int changedBits3;

    public final int defaultBits;

    public EditorLambda2(String text, R1.c_2 onTextChange, X.q_2 modifier, String placeholder, String label, String supportingText, R1.e_2 leadingIcon, R1.e_2 trailingIcon, boolean singleLine, int minLines, int maxLines, z.Y_2 textStyleBlock, z.W_2 shapeBlock, K0.S_2 colors, boolean enabled, boolean readOnly, boolean isError, String prefix, boolean visualTransformation, boolean keyboardOptions, boolean keyboardActions, e0.r0_2 interactionSource, int changedBits, int changedBits2, int changedBits3, int defaultBits) {
        this.text = text;
        this.onTextChange = onTextChange;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.label = label;
        this.supportingText = supportingText;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.textStyleBlock = textStyleBlock;
        this.shapeBlock = shapeBlock;
        this.colors = colors;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.isError = isError;
        this.prefix = prefix;
        this.visualTransformation = visualTransformation;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.interactionSource = interactionSource;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.changedBits3 = changedBits3;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        L.m_2 it = (L.m_2) arg0;
        ((Number) arg1).intValue();
        // Only the first mask gets its low bit set. The second and third are converted as they
        // are, and defaultBits is passed raw.
        int updatedChanged = L.d_2.Z(changedBits | 1);
        int updatedChanged1 = L.d_2.Z(changedBits2);
        int updatedChanged2 = L.d_2.Z(changedBits3);
        Components.OutlinedTextField(text, onTextChange, modifier, placeholder, label, supportingText, leadingIcon, trailingIcon, singleLine, minLines, maxLines, textStyleBlock, shapeBlock, colors, enabled, readOnly, isError, prefix, visualTransformation, keyboardOptions, keyboardActions, interactionSource, it, updatedChanged, updatedChanged1, updatedChanged2, defaultBits);
        return E1.H_2.a;
    }
}
