package fun.harshit.keelnotes.ui;

/** {@code Function0} suppliers bound to a captured state and a {@code c0.r_2}. */
public final class EditorSupplier implements R1.a_2 {
    public final L.j0_2 owner;
    public final c0.r_2 state;
    public final int kind;

    public EditorSupplier(L.j0_2 owner, c0.r_2 state, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 calls restoreScroll, so an unknown value restores rather than
        // failing.
        switch (kind) {
            case 0:
                return NoteEditorKt.editorModifier(owner, state);
            default:
                return NoteEditorKt.restoreScroll(owner, state);
        }
    }
}
