/*
 * Holds one ListRow call's arguments so the Compose runtime can re-run that call on recomposition.
 * invoke takes the Composer and a boxed flags Integer. It calls Components.ListRow with title,
 * subtitle, the leading and trailing slot lambdas, a null argument and the modifier, followed by
 * the captured masks.
 */
package app.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


// Restartable body for the list row composable with its captured arguments.
public final class ParameterizedLambda implements Function2 {
    public final Modifier modifier;
    public final MutableInteractionSource interactionSource;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final Function2 leading;
    public final String description;
    public final long timeoutMillis;
    public final Function2 trailing;
    public final boolean dismissible;
    public final boolean visible;
    public final boolean highlighted;
    /**
     * The changed and default masks from the first call. They are kept so a restart passes the
     * same masks again.
     */
    public final int changedBits;
    public final int defaultBits;
    /**
     * Stores every argument unchanged; the timeout argument lands in timeoutMillis.
     */
    public ParameterizedLambda(Modifier modifier, MutableInteractionSource interactionSource, boolean enabled, String title,
                      String subtitle, Function2 leading, String description, long timeout,
                      Function2 trailing, boolean dismissible, boolean visible,
                      boolean highlighted, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.leading = leading;
        this.description = description;
        this.timeoutMillis = timeout;
        this.trailing = trailing;
        this.dismissible = dismissible;
        this.visible = visible;
        this.highlighted = highlighted;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
    /**
     * The incoming flags are unboxed but not used. ListRow gets changedBits with its lowest bit set
     * as its changed flags and defaultBits as its defaults; its slots are the two captured lambdas.
     */
    @Override public final Object invoke(Object composer, Object flags) {
        // Throws ClassCastException unless the runtime passes a Composer.
        Composer c = (Composer) composer;
        ((Integer) flags).intValue();
        Components.ListRow(title, subtitle,
                           leading, trailing, null, modifier,
                           c, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), defaultBits);
        return Unit.INSTANCE;
    }
}
