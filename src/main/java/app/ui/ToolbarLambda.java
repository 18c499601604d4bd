/*
 * Lets a text field driven by a TextFieldValue be composed again from captured state. invoke takes
 * the Composer it is given, forwards four captured values and two masks, and returns Unit. All
 * fields are final and set once, so each invoke repeats the same call.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Replays Components.TextField with the captured arguments it takes (value, change handler,
 * modifier, placeholder).
 */
public final class ToolbarLambda implements Function2 {
    /**
     * Holds the text along with its selection and composition ranges, and is passed on as
     * captured.
     */
    public final TextFieldValue value;

    /**
     * Forwarded as given. This object never calls it itself.
     */
    public final Function1 onValueChange;

    public final Modifier modifier;

    public final String placeholder;

    public final Function2 leadingIcon;

    public final Function2 trailingIcon;

    public final boolean enabled;

    public final KeyboardOptions keyboardOptions;

    public final KeyboardActions keyboardActions;

    public final boolean selected;

    public final boolean expanded;

    public final boolean focused;

    public final Shape shape;

    public final int changedBits;

    public final int defaultBits;

    /**
     * Arguments are assigned by position, and several share a type: two Function2, four booleans
     * and two ints. Mixing up their order still compiles but routes values to the wrong fields.
     */
    public ToolbarLambda(TextFieldValue value, Function1 onValueChange, Modifier modifier, String placeholder, Function2 leadingIcon, Function2 trailingIcon, boolean enabled, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean selected, boolean expanded, boolean focused, Shape shape, int changedBits, int defaultBits) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.enabled = enabled;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.selected = selected;
        this.expanded = expanded;
        this.focused = focused;
        this.shape = shape;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // A first argument that is not a Composer throws ClassCastException here. The incoming int
        // is unboxed but ignored.
        Composer it = (Composer) arg0;
        ((Number) arg1).intValue();
        // Only changedBits gets its low bit set; defaultBits is passed on as captured.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // The Composer follows the four value arguments and comes before the two masks.
        Components.TextField(value, onValueChange, modifier, placeholder, it, updatedChanged, defaultBits);
        return Unit.INSTANCE;
    }
}
