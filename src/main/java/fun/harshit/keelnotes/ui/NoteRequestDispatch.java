package fun.harshit.keelnotes.ui;

import R1.c_2;

import fun.harshit.keelnotes.OpenRequest;

import java.util.List;

public final class NoteRequestDispatch implements R1.e_2 {
    // Selects which composable body this instance re-runs.
    public final int kind;
    public final Object target;
    public final E1.f_2 callback;
    public final int changed;

    /**
     * callback is stored as E1.f_2 but cast by kind: to c_2 for kind 0 and to R1.a_2 otherwise. A
     * mismatch throws ClassCastException only when invoked.
     */
    public NoteRequestDispatch(Object target, E1.f_2 callback, int changed, int kind) { this.kind = kind; this.target = target; this.callback = callback; this.changed = changed; }

    @Override public Object invoke(Object composerArg, Object changedArg) {
        int fn = this.kind;
        E1.f_2 callback = this.callback;
        L.m_2 c = (L.m_2) composerArg;
        int ch = ((Integer) changedArg).intValue();
        switch (fn) {
            case 0: return NoteEditorKt.checklistCard((List) this.target, (c_2) callback, this.changed, c, ch);
            default: return NotesHomeKt.rerunNotesHome((OpenRequest) this.target, (R1.a_2) callback, this.changed, c, ch);
        }
    }
}
