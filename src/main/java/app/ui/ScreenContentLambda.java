package app.ui;

import core.UnitValue;
import functions.ClickAction;
import functions.ComposeFunction2;
import graphics.IconImage;
import modifier.UiModifier;
import runtime.ComposeContext;
import runtime.FlagUtils;

// Restartable body for the empty-state composable with its captured arguments.
public final class ScreenContentLambda implements ComposeFunction2 {
    public final String key;
    public final UiModifier state;
    public final String label;
    public final IconImage callbacks;
    public final String tag;
    public final ClickAction onAction;
    public final int flags;
    public final int mode;

    public ScreenContentLambda(String key, UiModifier state, String label,
                      IconImage callbacks, String tag, ClickAction onAction, int flags, int mode) {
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
        ComposeContext c = (ComposeContext) composer;
        ((Integer) flagsObj).intValue();
        Components.EmptyState(key, state, label, callbacks, tag, onAction, c,
                            FlagUtils.updateFlags(flags | 1), mode);
        return UnitValue.INSTANCE;
    }
}
