package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays Components.Button with the captured arguments. Both switch branches make the same call,
 * so caseId changes nothing here.
 */
public final class ComposeLambdaWrapper implements Function2 {
    public final int caseId;

    public final String label;

    public final Function0 onValueChange;

    public final Modifier colors;

    public final ButtonStyle shape;

    public final String hint;

    public final boolean enabled;

    public final String supportingText;

    public final ImageVector interactionSource;

    public final int changedBits;

    public final int defaultBits;

    public ComposeLambdaWrapper(String label, Function0 onValueChange, Modifier colors, ButtonStyle shape, String hint, boolean enabled, String supportingText, ImageVector interactionSource, int changedBits, int defaultBits, int caseId) {
        this.caseId = caseId;
        this.label = label;
        this.onValueChange = onValueChange;
        this.colors = colors;
        this.shape = shape;
        this.hint = hint;
        this.enabled = enabled;
        this.supportingText = supportingText;
        this.interactionSource = interactionSource;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (caseId) {
            case 0: {
                Composer it = (Composer) arg0;
                ((Number) arg1).intValue();
                // Only changedBits gets its low bit set before conversion. defaultBits is passed
                // through untouched.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Components.Button(label, onValueChange, colors, shape, hint, enabled, supportingText, interactionSource, it, updatedChanged, defaultBits);
                return Unit.INSTANCE;
            }
            default: {
                Composer it = (Composer) arg0;
                ((Number) arg1).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Components.Button(label, onValueChange, colors, shape, hint, enabled, supportingText, interactionSource, it, updatedChanged, defaultBits);
                return Unit.INSTANCE;
            }
        }
    }
}
