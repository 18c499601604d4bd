/*
 * Holds the arguments of one Components.ListRow call and replays that call when invoked with a
 * Composer and a Number. The Number is unboxed and ignored. ListRow receives title, subtitle,
 * leading, trailing, onClick, modifier, the adjusted first changed mask and the defaults mask.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays Components.ListRow (the list item) with the captured arguments it takes.
 */
public final class TextFieldContent implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final long $blurAmount;
    public final boolean $enabled;
    public final boolean $highlighted;
    public final String $label;
    public final Function2 $leading;
    public final Function0 $onClick;
    public final boolean $selected;
    public final String $subtitle;
    public final Function2 $trailing;
    public final Modifier $modifier;
    public final String $title;

    public TextFieldContent(String title, Modifier modifier, String subtitle, Function2 leading, String label, long blurAmount, Function2 trailing, boolean enabled, Function0 onClick, boolean selected, boolean highlighted, int changed, int changed1, int defaults) {
        this.$title = title;
        this.$modifier = modifier;
        this.$subtitle = subtitle;
        this.$leading = leading;
        this.$label = label;
        this.$blurAmount = blurAmount;
        this.$trailing = trailing;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$selected = selected;
        this.$highlighted = highlighted;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit is set on the first changed mask before it passes through
        // updateChangedFlags. $$changed1 is not part of this call.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int defaults = this.$$default;
        // ListRow's parameter order differs from the constructor's: subtitle, leading, trailing
        // and onClick all come before modifier.
        Components.ListRow(this.$title, this.$subtitle, this.$leading, this.$trailing, this.$onClick, this.$modifier, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
