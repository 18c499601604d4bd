package fun.harshit.keelnotes.ui;

/** Two-argument composable combinators dispatched on a small kind tag. */
public final class NotesKitCombiner implements R1.e_2 {
    public final int kind;
    public final X.q_2 state;
    public final int first;
    public final int second;

    public NotesKitCombiner(X.q_2 state, int first, int second, int kind) {
        this.kind = kind;
        this.state = state;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both arguments are cast and unboxed before the switch, so a null or non-Integer p2
        // throws for every kind.
        L.m_2 p1C = (L.m_2) p1;
        int p2I = ((Integer) p2).intValue();
        // Every kind other than 0 draws the hairline entry.
        switch (kind) {
            case 0:
                return NotesKitKt.auroraBackgroundContent(state, first, second, p1C, p2I);
            default:
                return NotesTilesKt.noteHairlineEntry(state, first, second, p1C, p2I);
        }
    }
}
