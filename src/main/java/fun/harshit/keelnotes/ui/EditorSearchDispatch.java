package fun.harshit.keelnotes.ui;

import R1.c_2;

public final class EditorSearchDispatch implements c_2 {
    // Selects which one-argument function this instance runs.
    public final int kind;
    public final c_2 callback;

    public EditorSearchDispatch(int kind, c_2 callback) { this.kind = kind; this.callback = callback; }

    @Override public Object invoke(Object value) {
        int fn = this.kind;
        switch (fn) {
            case 0: return NoteEditorKt$EditorView$1$1$2$1$1.reportFocus(this.callback, (d0.e_2) value);
            // value is cast, not unboxed, so a null Integer reaches pickColor as null.
            default: return NoteEditorKt.pickColor((Integer) value, this.callback);
        }
    }
}
