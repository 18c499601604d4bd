/*
 * Captures the whole argument list of one outlined text field call, including three changed masks
 * and one default mask. When it is later invoked with a Composer, it forwards a subset of that
 * list together with the Composer and two masks, then returns Unit. Every field is final and set
 * once in the constructor, so repeated invokes make identical calls.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Replays Components.OutlinedTextField with the captured arguments it takes (text, change handler,
 * modifier, placeholder, single line); the other captured fields are not passed on.
 */
public final class EditorLambda2 implements Function2 {
    /**
     * Current text for the field. It is the first argument passed on.
     */
    public final String text;

    /**
     * Forwarded as given. This object never calls it itself.
     */
    public final Function1 onTextChange;

    public final Modifier modifier;

    public final String placeholder;

    public final String label;

    public final String supportingText;

    public final Function2 leadingIcon;

    public final Function2 trailingIcon;

    /**
     * The single boolean passed on. It sits after placeholder and before the Composer.
     */
    public final boolean singleLine;

    public final int minLines;

    public final int maxLines;

    public final KeyboardOptions textStyleBlock;

    public final KeyboardActions shapeBlock;

    public final VisualTransformation colors;

    public final boolean enabled;

    public final boolean readOnly;

    public final boolean isError;

    public final String prefix;

    public final boolean visualTransformation;

    public final boolean keyboardOptions;

    public final boolean keyboardActions;

    public final Shape shape;

    public final int changedBits;

    public final int changedBits2;

    public final int changedBits3;

    /**
     * Passed on as the final argument without change.
     */
    public final int defaultBits;

    /**
     * Parameters are assigned by position, and many share a type: five Strings, seven booleans,
     * six ints and two Function2. Swapping two of the same type still compiles but puts the values
     * in the wrong fields, so callers must keep this exact order.
     */
    public EditorLambda2(String text, Function1 onTextChange, Modifier modifier, String placeholder, String label, String supportingText, Function2 leadingIcon, Function2 trailingIcon, boolean singleLine, int minLines, int maxLines, KeyboardOptions textStyleBlock, KeyboardActions shapeBlock, VisualTransformation colors, boolean enabled, boolean readOnly, boolean isError, String prefix, boolean visualTransformation, boolean keyboardOptions, boolean keyboardActions, Shape shape, int changedBits, int changedBits2, int changedBits3, int defaultBits) {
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
        this.shape = shape;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.changedBits3 = changedBits3;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // A first argument that is not a Composer throws ClassCastException here. The incoming int
        // is unboxed but ignored.
        Composer it = (Composer) arg0;
        ((Number) arg1).intValue();
        // Only the first mask is passed on, with its low bit set, and defaultBits is passed raw.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // The order matters: the five value arguments come first, then the Composer, the adjusted
        // changed mask and defaultBits.
        Components.OutlinedTextField(text, onTextChange, modifier, placeholder, singleLine, it, updatedChanged, defaultBits);
        // Returns Unit to meet Function2's Object return type.
        return Unit.INSTANCE;
    }
}
