package app.ui;

/**
 * Replays Components.SectionHeader with the captured arguments.
 */
public final class LabelContent implements R1.e_2 {
    public final float $alpha;
    public final T.b_2 $content;
    public final int $$changed;
    public final int $$default;
    public final X.q_2 $modifier;
    public final String $subtitle;
    public final String $title;

    public LabelContent(X.q_2 modifier, String title, String subtitle, float alpha, T.b_2 content, int changed, int defaults) {
        this.$modifier = modifier;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$alpha = alpha;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        L.m_2 composer = (L.m_2) obj;
        ((Number) obj2).intValue();
        // Sets the low bit of the captured mask before Z. Defaults pass unchanged.
        int updatedChanged = L.d_2.Z(this.$$changed | 1);
        T.b_2 content = this.$content;
        int defaults = this.$$default;
        Components.SectionHeader(this.$modifier, this.$title, this.$subtitle, this.$alpha, content, composer, updatedChanged, defaults);
        return E1.H_2.a;
    }
}
