package fun.harshit.keelnotes.ui;

import R1.c_2;

import java.util.List;

/**
 * Re-runs one of four bodies chosen by kind. The captured target and changed value are passed
 * ahead of the two invoke arguments.
 */
public final class EditorHomeDispatch implements R1.e_2 {
    // Selects which composable body this instance re-runs.
    public final int kind;
    public final Object target;
    public final int changed;

    /**
     * The parameter order (changed, kind, target) differs from the field order.
     */
    public EditorHomeDispatch(int changed, int kind, Object target) { this.kind = kind; this.target = target; this.changed = changed; }

    @Override public Object invoke(Object composerArg, Object changedArg) {
        int fn = this.kind;
        Object target = this.target;
        L.m_2 c = (L.m_2) composerArg;
        int ch = ((Integer) changedArg).intValue();
        switch (fn) {
            case 0: return NoteEditorKt.formatBar((FormatActions) target, this.changed, c, ch);
            case 1: return NotesHomeKt.rerunTrashScreen((List) target, this.changed, c, ch);
            case 2: return NotesHomeKt.rerunSectionLabel((String) target, this.changed, c, ch);
            // Any kind other than 0, 1 and 2, including negative values, lands here.
            default: return NotesHomeKt.rerunQuickRow((c_2) target, this.changed, c, ch);
        }
    }
}
