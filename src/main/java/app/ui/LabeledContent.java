package app.ui;

/**
 * Replays Components.ActionBar with the captured arguments and the composer it receives.
 */
public final class LabeledContent implements R1.e_2 {
    public final int $$changed;
    public final boolean $enabled;
    public final String $hint;
    public final String $label;
    public final R1.a_2 $onClick;
    public final R1.a_2 $onLongClick;
    public final X.q_2 $this_ActionBar;
    public final String $title;

    public LabeledContent(String title, X.q_2 modifier, R1.a_2 onClick, R1.a_2 onLongClick, String label, String hint, boolean enabled, int changed) {
        this.$title = title;
        this.$this_ActionBar = modifier;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$label = label;
        this.$hint = hint;
        this.$enabled = enabled;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        L.m_2 composer = (L.m_2) obj;
        ((Number) obj2).intValue();
        // Sets the low bit of the captured mask before it passes through Z.
        int updatedChanged = L.d_2.Z(this.$$changed | 1);
        X.q_2 modifier = this.$this_ActionBar;
        R1.a_2 onClick = this.$onClick;
        R1.a_2 onLongClick = this.$onLongClick;
        Components.ActionBar(this.$title, modifier, onClick, onLongClick, this.$label, this.$hint, this.$enabled, composer, updatedChanged);
        return E1.H_2.a;
    }
}
