package fun.harshit.keelnotes.ui;

import R1.c_2;

public final class PillSupplier implements R1.a_2 {
    // Selects which action this instance runs.
    public final int kind;
    public final c_2 callback;
    public final boolean value;

    /**
     * Both branches receive callback and value unchanged. Kind 0 calls toggle; any other kind
     * calls invokeNegated.
     */
    public PillSupplier(c_2 callback, boolean value, int kind) { this.kind = kind; this.callback = callback; this.value = value; }

    @Override public Object invoke() {
        int fn = this.kind;
        switch (fn) {
            case 0: return NoteEditorKt$FullScreenPill$2.toggle(this.callback, this.value);
            default: return NotesHomeKt.invokeNegated(this.callback, this.value);
        }
    }
}
