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
    public final TextFieldValue state;

    public final Function1 onAction;

    public final Modifier modifier;

    public final String title;

    public final Function2 leadingIcon;

    public final Function2 trailingIcon;

    public final boolean enabled;

    public final KeyboardOptions colors;

    public final KeyboardActions shape;

    public final boolean selected;

    public final boolean expanded;

    public final boolean focused;

    public final Shape textStyle;

    public final int changedBits;

    public final int defaultBits;

    public ToolbarLambda(TextFieldValue state, Function1 onAction, Modifier modifier, String title, Function2 leadingIcon, Function2 trailingIcon, boolean enabled, KeyboardOptions colors, KeyboardActions shape, boolean selected, boolean expanded, boolean focused, Shape textStyle, int changedBits, int defaultBits) {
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
        Composer it = (Composer) arg0;
        ((Number) arg1).intValue();
        // Only changedBits gets its low bit set. defaultBits is converted without it, and both
        // results follow the composer in this order.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(defaultBits);
        Components.TextField(state, onAction, modifier, title, it, updatedChanged, defaultBits);
        return Unit.INSTANCE;
    }
}
