package app.ui;

/**
 * Replays Components.ActionItem with the captured arguments.
 */
public final class ChipContent implements R1.e_2 {
    public final int $$changed;
    public final int $$default;
    public final long $contentColor;
    public final boolean $enabled;
    public final R1.a_2 $onClick;
    public final boolean $selected;
    public final X.q_2 $this_ActionItem;
    public final String $title;

    public ChipContent(String title, R1.a_2 onClick, X.q_2 modifier, boolean enabled, boolean selected, long contentColor, int changed, int defaults) {
        this.$title = title;
        this.$onClick = onClick;
        this.$this_ActionItem = modifier;
        this.$enabled = enabled;
        this.$selected = selected;
        this.$contentColor = contentColor;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        L.m_2 composer = (L.m_2) obj;
        ((Number) obj2).intValue();
        // Only the changed mask gets the low bit set and passes through Z. Defaults are passed
        // unchanged.
        int updatedChanged = L.d_2.Z(this.$$changed | 1);
        long contentColor = this.$contentColor;
        int defaults = this.$$default;
        Components.ActionItem(this.$title, this.$onClick, this.$this_ActionItem, this.$enabled, this.$selected, contentColor, composer, updatedChanged, defaults);
        return E1.H_2.a;
    }
}
