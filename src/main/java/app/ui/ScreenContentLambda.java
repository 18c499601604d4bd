package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


// Restartable body for the empty-state composable with its captured arguments.
public final class ScreenContentLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final String description;
    public final ImageVector icon;
    public final String actionLabel;
    public final Function0 onAction;
    public final int changedBits;
    public final int defaultBits;

    public ScreenContentLambda(String title, Modifier modifier, String description,
                      ImageVector icon, String actionLabel, Function0 onAction, int changedBits, int defaultBits) {
        this.title = title;
        this.modifier = modifier;
        this.description = description;
        this.icon = icon;
        this.actionLabel = actionLabel;
        this.onAction = onAction;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * The incoming flags are unboxed but not used, so a non-Integer argument throws here.
     * EmptyState gets the captured changedBits with the lowest bit set, and defaultBits passed as is.
     */
    @Override public final Object invoke(Object composer, Object flagsObj) {
        Composer c = (Composer) composer;
        ((Integer) flagsObj).intValue();
        Components.EmptyState(title, modifier, description, icon, actionLabel, onAction, c,
                            RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), defaultBits);
        return Unit.INSTANCE;
    }
}
