/*
 * Holds the arguments of one Components.ActionBar call and replays that call when invoked with a
 * Composer and a Number. The Number is unboxed and ignored. Of the eight stored values, ActionBar
 * receives title, onBack, modifier and the adjusted changed mask.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledContent implements Function2 {
    public final int $$changed;
    public final boolean $enabled;
    public final String $hint;
    public final String $label;
    public final Function0 $onBack;
    public final Function0 $onLongClick;
    public final Modifier $modifier;
    public final String $title;

    public LabeledContent(String title, Modifier modifier, Function0 onBack, Function0 onLongClick, String label, String hint, boolean enabled, int changed) {
        this.$title = title;
        this.$modifier = modifier;
        this.$onBack = onBack;
        this.$onLongClick = onLongClick;
        this.$label = label;
        this.$hint = hint;
        this.$enabled = enabled;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets the low bit of the captured mask before it passes through updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Modifier modifier = this.$modifier;
        Function0 onBack = this.$onBack;
        // The trailing 0 is a constant defaults mask, because this class stores no defaults mask
        // to pass on.
        Components.ActionBar(this.$title, onBack, modifier, composer, updatedChanged, 0);
        return Unit.INSTANCE;
    }
}
