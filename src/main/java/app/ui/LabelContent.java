/*
 * Holds the arguments of one Components.SectionHeader call and replays that call when invoked with
 * a Composer and a Number. The Number is unboxed and ignored. Only the changed mask is adjusted
 * before the call. Every other stored value is passed as it was captured.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final float $alpha;
    public final ComposableLambda $content;
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final String $subtitle;
    public final String $title;

    public LabelContent(Modifier modifier, String title, String subtitle, float alpha, ComposableLambda content, int changed, int defaults) {
        this.$modifier = modifier;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$alpha = alpha;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets the low bit of the captured mask before updateChangedFlags. Defaults pass unchanged.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ComposableLambda content = this.$content;
        int defaults = this.$$default;
        // content is passed as a Function3, so the stored ComposableLambda must support that
        // arity, or the cast throws ClassCastException.
        Components.SectionHeader(this.$modifier, this.$title, this.$subtitle, this.$alpha, (Function3) content, composer, updatedChanged, defaults);
        return Unit.INSTANCE;
    }
}
