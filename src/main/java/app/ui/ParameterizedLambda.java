package app.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


// Restartable body for the list row composable with its captured arguments.
public final class ParameterizedLambda implements Function2 {
    public final Modifier viewModel;
    public final MutableInteractionSource config;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final Function2 onClick;
    public final String description;
    /**
     * Passed through unchanged to ListRow as milliseconds.
     */
    public final long timeoutMillis;
    public final Function2 onDismiss;
    public final boolean dismissible;
    public final boolean visible;
    public final boolean highlighted;
    public final int rowCount;
    public final int columnCount;
    public ParameterizedLambda(Modifier vm, MutableInteractionSource cfg, boolean enabled, String title,
                      String desc, Function2 onClick, String itemId, long timeout,
                      Function2 onDismiss, boolean visible, boolean dismissible,
                      boolean balanced, int level, int itemCount) {
        viewModel = vm;
        config = cfg;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = desc;
        this.onClick = onClick;
        this.description = itemId;
        this.timeoutMillis = timeout;
        this.onDismiss = onDismiss;
        this.dismissible = visible;
        this.visible = dismissible;
        this.highlighted = balanced;
        this.rowCount = level;
        this.columnCount = itemCount;
    }
    /**
     * The incoming flags are unboxed but not used. ListRow gets rowCount with its lowest bit set as
     * its changed flags and columnCount as its defaults; its slots are the two captured lambdas.
     */
    @Override public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        ((Integer) flags).intValue();
        Components.ListRow(title, subtitle,
                           onClick, onDismiss, null, viewModel,
                           c, RecomposeScopeImplKt.updateChangedFlags(rowCount | 1), columnCount);
        return Unit.INSTANCE;
    }
}
