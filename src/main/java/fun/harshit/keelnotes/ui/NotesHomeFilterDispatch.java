package fun.harshit.keelnotes.ui;

public final class NotesHomeFilterDispatch implements R1.e_2 {
    // Selects which composable body this instance re-runs.
    public final int kind;
    public final String text;
    public final R1.a_2 action;

    public final int changed;

    /**
     * Kind 0 calls rerunSectionHeader; any other value calls rerunEmptyState with the same text,
     * action and changed.
     */
    public NotesHomeFilterDispatch(String text, R1.a_2 action, int changed, int kind) { this.kind = kind; this.text = text; this.action = action; this.changed = changed; }

    @Override public Object invoke(Object composerArg, Object changedArg) {
        int fn = this.kind;
        L.m_2 c = (L.m_2) composerArg;
        // The cast and unboxing run before the switch, so a wrong argument type throws whatever
        // the kind.
        int ch = ((Integer) changedArg).intValue();
        switch (fn) {
            case 0: return NotesHomeKt.rerunSectionHeader(this.text, this.action, this.changed, c, ch);
            default: return NotesHomeKt.rerunEmptyState(this.text, this.action, this.changed, c, ch);
        }
    }
}
