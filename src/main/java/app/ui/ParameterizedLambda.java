package app.ui;

import core.UnitValue;
import functions.ComposeFunction2;
import interaction.InteractionState;
import modifier.UiModifier;
import runtime.ComposeContext;
import runtime.FlagUtils;

// Restartable body for the list row composable with its captured arguments.
public final class ParameterizedLambda implements ComposeFunction2 {
    public final UiModifier viewModel;
    public final InteractionState config;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final ComposeFunction2 onClick;
    public final String description;
    /**
     * Passed through unchanged to ListRow as milliseconds.
     */
    public final long timeoutMillis;
    public final ComposeFunction2 onDismiss;
    public final boolean dismissible;
    public final boolean visible;
    public final boolean highlighted;
    public final int rowCount;
    public final int columnCount;
    public ParameterizedLambda(UiModifier vm, InteractionState cfg, boolean enabled, String title,
                      String desc, ComposeFunction2 onClick, String itemId, long timeout,
                      ComposeFunction2 onDismiss, boolean visible, boolean dismissible,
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
     * The incoming flags are unboxed but not used. ListRow gets rowCount with its lowest bit set
     * and columnCount only through updateFlags, so the two flag words are built differently.
     */
    @Override public final Object invoke(Object composer, Object flags) {
        ComposeContext c = (ComposeContext) composer;
        ((Integer) flags).intValue();
        Components.ListRow(viewModel, config, enabled, title, subtitle,
                           onClick, description, timeoutMillis,
                           onDismiss, dismissible, visible,
                           highlighted, c, FlagUtils.updateFlags(rowCount | 1), FlagUtils.updateFlags(columnCount));
        return UnitValue.INSTANCE;
    }
}
