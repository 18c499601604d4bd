package fun.harshit.keelnotes.ui;

/** {@code Function2} lambda that captures the remaining arguments of {@code NotesTilesKt.noteTileEntry}. */
public final class NotesTileBinder implements R1.e_2 {
    public final String title;
    public final R1.a_2 action;
    public final X.q_2 state;
    public final k0.g_2 colors;
    public final String subtitle;
    public final E0.Z_2 shape;
    public final long id;
    public final boolean selected;
    public final boolean pinned;
    public final boolean enabled;
    public final float elevation;
    public final int count;
    public final int first;
    public final int second;

    /**
     * Parameter order matches the leading parameters of noteTileEntry one for one.
     */
    public NotesTileBinder(String title, R1.a_2 action, X.q_2 state, k0.g_2 colors, String subtitle,
            E0.Z_2 shape, long id, boolean selected, boolean pinned, boolean enabled, float elevation, int count,
            int first, int second) {
        this.title = title;
        this.action = action;
        this.state = state;
        this.colors = colors;
        this.subtitle = subtitle;
        this.shape = shape;
        this.id = id;
        this.selected = selected;
        this.pinned = pinned;
        this.enabled = enabled;
        this.elevation = elevation;
        this.count = count;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The fourteen captured fields are forwarded in declaration order, followed by the two
        // call-time arguments. p2 is unboxed here, so a null p2 throws NullPointerException before
        // noteTileEntry runs.
        L.m_2 p1C = (L.m_2) p1;
        int p2I = ((Integer) p2).intValue();
        return NotesTilesKt.noteTileEntry(title, action, state, colors, subtitle, shape, id, selected, pinned, enabled,
                elevation, count, first, second, p1C, p2I);
    }
}
