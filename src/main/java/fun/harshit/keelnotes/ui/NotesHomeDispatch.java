package fun.harshit.keelnotes.ui;

import R1.c_2;

import java.util.List;

public final class NotesHomeDispatch implements R1.e_2 {
    // Selects which composable body this instance re-runs.
    public final int kind;
    public final List notes;
    public final List topics;
    public final c_2 onOpen;
    public final c_2 onRestore;
    public final int changed;

    /**
     * kind comes last. Kind 0 calls rerunTrashView and any other value calls recomposeTrashView,
     * each with the same notes, topics, onOpen, onRestore and changed.
     */
    public NotesHomeDispatch(List notes, List topics, c_2 onOpen, c_2 onRestore, int changed, int kind) { this.kind = kind; this.notes = notes; this.topics = topics; this.onOpen = onOpen; this.onRestore = onRestore; this.changed = changed; }

    @Override public Object invoke(Object composerArg, Object changedArg) {
        int fn = this.kind;
        switch (fn) {
            case 0: {
                L.m_2 c = (L.m_2) composerArg;
                // The casts are repeated inside each branch, so a new branch needs them too.
                int ch = ((Integer) changedArg).intValue();
                return NotesHomeKt.rerunTrashView(this.notes, this.topics, this.onOpen, this.onRestore, this.changed, c, ch);
            }
            default: {
                L.m_2 c = (L.m_2) composerArg;
                int ch = ((Integer) changedArg).intValue();
                return NotesHomeKt.recomposeTrashView(this.notes, this.topics, this.onOpen, this.onRestore, this.changed, c, ch);
            }
        }
    }
}
