package app.ui;

import androidx.compose.ui.unit.Dp;

/**
 * j() returns this instance, so it acts as its own value (the parent data of a spaced row child).
 */
public final class SelfProvider {
    public final Dp modifier;
    public final boolean enabled;

    public SelfProvider(Dp modifier, boolean enabled) {
        this.modifier = modifier;
        this.enabled = enabled;
    }

    public final Object j() {
        return this;
    }
}
