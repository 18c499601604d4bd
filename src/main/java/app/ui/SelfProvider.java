package app.ui;

/**
 * j() returns this instance, so it acts as its own value.
 */
public final class SelfProvider implements t0.S_2 {
    public final Q0.g_2 modifier;
    public final boolean enabled;

    public SelfProvider(Q0.g_2 modifier, boolean enabled) {
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object j() {
        return this;
    }
}
