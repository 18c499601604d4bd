package app.ui;

import androidx.compose.ui.unit.Dp;

/**
 * parentData() returns this instance, so it acts as its own value (the parent data of a spaced row child).
 */
public final class SelfProvider {
    public final Dp spacing;
    public final boolean enabled;

    public SelfProvider(Dp spacing, boolean enabled) {
        this.spacing = spacing;
        this.enabled = enabled;
    }

    public final Object parentData() {
        return this;
    }
}
