package fun.harshit.keelnotes.ui;

import R1.c_2;

public final class NoteEditorPrefixSupplier implements R1.a_2 {
    // Selects which action this instance runs.
    public final int kind;
    public final c_2 callback;
    public final String label;

    public final String value;

    /**
     * label and value go to both createTopic and applyFilter in that order. Swapping the two
     * String arguments still compiles.
     */
    public NoteEditorPrefixSupplier(c_2 callback, String label, String value, int kind) { this.kind = kind; this.callback = callback; this.label = label; this.value = value; }

    @Override public Object invoke() {
        int fn = this.kind;
        switch (fn) {
            case 0: { String value = this.value; return NoteEditorKt$EditorView$1$1$2$3.createTopic(this.callback, this.label, value); }
            default: { String value = this.value; return NotesHomeKt$NotesListView$1$3$1$2$1.applyFilter(this.callback, this.label, value); }
        }
    }
}
