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
    public final String key;
    public final Modifier state;
    public final String label;
    public final ImageVector callbacks;
    public final String tag;
    public final Function0 onAction;
    public final int flags;
    public final int mode;

    public ScreenContentLambda(String key, Modifier state, String label,
                      ImageVector callbacks, String tag, Function0 onAction, int flags, int mode) {
        this.key = key;
        this.state = state;
        this.label = label;
        this.callbacks = callbacks;
        this.tag = tag;
        this.onAction = onAction;
        this.flags = flags;
        this.mode = mode;
    }

    /**
     * The incoming flags are unboxed but not used, so a non-Integer argument throws here.
     * EmptyState gets the captured flags with the lowest bit set, and mode passed as is.
     */
    @Override public final Object invoke(Object composer, Object flagsObj) {
        Composer c = (Composer) composer;
        ((Integer) flagsObj).intValue();
        Components.EmptyState(key, state, label, callbacks, tag, onAction, c,
                            RecomposeScopeImplKt.updateChangedFlags(flags | 1), mode);
        return Unit.INSTANCE;
    }
}
