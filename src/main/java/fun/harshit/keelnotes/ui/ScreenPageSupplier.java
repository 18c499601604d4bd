package fun.harshit.keelnotes.ui;

import R1.c_2;

public final class ScreenPageSupplier implements R1.a_2 {
    // Selects which action this instance runs.
    public final int kind;
    public final c_2 callback;

    public ScreenPageSupplier(int kind, c_2 callback) { this.kind = kind; this.callback = callback; }

    @Override public Object invoke() {
        int fn = this.kind;
        switch (fn) {
            case 0: return NoteEditorKt$EditorView$1$1$2$2.clearTopic(this.callback);
            case 1: return NotesHomeKt$NotesHome$6$1$2$1.showAll(this.callback);
            case 2: return NotesHomeKt$NotesListView$1$3$1$2$1.clearFilter(this.callback);
            case 3: return TopicTabsKt$TopicChips$1.selectAll(this.callback);
            case 4: return NoteEditorKt.clearLink(this.callback);
            // Kind 5 and every value outside 0 to 4 call closeEditor, so an unknown kind still
            // runs an action instead of failing.
            default: return NoteEditorKt.closeEditor(this.callback);
        }
    }
}
