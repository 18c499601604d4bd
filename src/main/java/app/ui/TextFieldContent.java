package app.ui;

/**
 * Replays Components.ListItem with all captured arguments.
 */
public final class TextFieldContent implements R1.e_2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final long $blurAmount;
    public final boolean $enabled;
    public final boolean $highlighted;
    public final String $label;
    public final R1.e_2 $leading;
    public final R1.a_2 $onClick;
    public final boolean $selected;
    public final String $subtitle;
    public final R1.e_2 $trailing;
    public final X.q_2 $this_ListItem;
    public final String $title;

    public TextFieldContent(String title, X.q_2 modifier, String subtitle, R1.e_2 leading, String label, long blurAmount, R1.e_2 trailing, boolean enabled, R1.a_2 onClick, boolean selected, boolean highlighted, int changed, int changed1, int defaults) {
        this.$title = title;
        this.$this_ListItem = modifier;
        this.$subtitle = subtitle;
        this.$leading = leading;
        this.$label = label;
        this.$blurAmount = blurAmount;
        this.$trailing = trailing;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$selected = selected;
        this.$highlighted = highlighted;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        L.m_2 composer = (L.m_2) obj;
        ((Number) obj2).intValue();
        // Only the first mask gets the low bit set.
        int updatedChanged = L.d_2.Z(this.$$changed | 1);
        // The second mask passes through Z without the low bit.
        int updatedChanged1 = L.d_2.Z(this.$$changed1);
        boolean highlighted = this.$highlighted;
        // Defaults are passed unchanged.
        int defaults = this.$$default;
        Components.ListItem(this.$title, this.$this_ListItem, this.$subtitle, this.$leading, this.$label, this.$blurAmount, this.$trailing, this.$enabled, this.$onClick, this.$selected, highlighted, composer, updatedChanged, updatedChanged1, defaults);
        return E1.H_2.a;
    }
}
