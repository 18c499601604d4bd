/*
 * Captures one Components.NumericText call. When invoked with a Composer, it makes that call again
 * with the stored number, modifier, style, color, decimals, animate flag and formatter, then
 * returns Unit. The two switch branches are identical, so caseId does not change the result.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderLambdaWrapper implements Function2 {
    public final int caseId;

    public final double value;

    public final Modifier modifier;

    public final TextStyle style;

    /**
     * Kept as a raw long and passed on without conversion.
     */
    public final long color;

    public final int decimals;

    public final boolean animate;

    public final Function1 format;

    public final int changedBits;

    public SliderLambdaWrapper(double value, Modifier modifier, TextStyle style, long color, int decimals, boolean animate, Function1 format, int changedBits, int caseId) {
        this.caseId = caseId;
        this.value = value;
        this.modifier = modifier;
        this.style = style;
        this.color = color;
        this.decimals = decimals;
        this.animate = animate;
        this.format = format;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (caseId) {
            case 0: {
                // A first argument that is not a Composer throws ClassCastException here. The
                // incoming int is unboxed but not used.
                Composer it = (Composer) arg0;
                ((Number) arg1).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // NumericText takes no default mask, so only the adjusted changed mask follows the
                // Composer.
                Components.NumericText(value, modifier, style, color, decimals, animate, format, it, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                Composer it = (Composer) arg0;
                ((Number) arg1).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Components.NumericText(value, modifier, style, color, decimals, animate, format, it, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
