/*
 * Saves the arguments of one Components.Button call so the button can be composed again. invoke
 * takes the Composer it is given and sets the low bit of the captured changed mask before running
 * it through updateChangedFlags. It then calls Components.Button with the stored text, handler,
 * modifier, style, sub-label, enabled flag, description, icon and defaultBits. Either branch of
 * the switch makes that same call and returns Unit.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    /**
     * Only chooses a switch branch. The two branches are identical.
     */
    public final int caseId;

    public final String text;

    public final Function0 onClick;

    public final Modifier modifier;

    public final ButtonStyle style;

    public final String subLabel;

    /**
     * Only forwarded. This object never checks it and never calls onClick itself.
     */
    public final boolean enabled;

    public final String description;

    public final ImageVector icon;

    public final int changedBits;

    public final int defaultBits;

    public ComposeLambdaWrapper(String text, Function0 onClick, Modifier modifier, ButtonStyle style, String subLabel, boolean enabled, String description, ImageVector icon, int changedBits, int defaultBits, int caseId) {
        this.caseId = caseId;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.style = style;
        this.subLabel = subLabel;
        this.enabled = enabled;
        this.description = description;
        this.icon = icon;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (caseId) {
            case 0: {
                // The Composer comes from the caller of invoke. The incoming int is unboxed but
                // not used, because the captured masks take its place.
                Composer it = (Composer) arg0;
                ((Number) arg1).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Components.Button(text, onClick, modifier, style, subLabel, enabled, description, icon, it, updatedChanged, defaultBits);
                return Unit.INSTANCE;
            }
            default: {
                Composer it = (Composer) arg0;
                ((Number) arg1).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Components.Button(text, onClick, modifier, style, subLabel, enabled, description, icon, it, updatedChanged, defaultBits);
                return Unit.INSTANCE;
            }
        }
    }
}
