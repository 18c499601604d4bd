package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Replays Components.NumericText with the captured values. Both branches are identical.
 */
public final class SliderLambdaWrapper implements Function2 {
    public final int caseId;

    public final double value;

    public final Modifier modifier;

    public final TextStyle range;

    public final long steps;

    public final int changedBits;

    public final boolean enabled;

    public final Function1 onClick;

    public final int defaultBits;

    public SliderLambdaWrapper(double value, Modifier modifier, TextStyle range, long steps, int changedBits, boolean enabled, Function1 onClick, int defaultBits, int caseId) {
        this.caseId = caseId;
        this.value = value;
        this.modifier = modifier;
        this.range = range;
        this.steps = steps;
        this.changedBits = changedBits;
        this.enabled = enabled;
        this.onClick = onClick;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (caseId) {
            case 0: {
                Composer it = (Composer) arg0;
                ((Number) arg1).intValue();
                // Here defaultBits, not changedBits, gets the low bit and is converted.
                // changedBits goes in as the fifth plain argument, so keep this pairing if the
                // arguments are reordered.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(defaultBits | 1);
                Components.NumericText(value, modifier, range, steps, changedBits, enabled, onClick, it, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                Composer it = (Composer) arg0;
                ((Number) arg1).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(defaultBits | 1);
                Components.NumericText(value, modifier, range, steps, changedBits, enabled, onClick, it, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
