package fun.harshit.keelnotes.ui;

import C1.x1_2;

import R1.c_2;

import fun.harshit.keelnotes.data.Note;

public final class NotesHomeCallback implements c_2 {
    // Selects which one-argument function this instance runs.
    public final int kind;
    public final x1_2 scope;

    public NotesHomeCallback(x1_2 scope, int kind) { this.kind = kind; this.scope = scope; }

    /**
     * value must be a String for kinds 0 and 1 and a Note otherwise. Every call passes the same
     * captured scope.
     */
    @Override public Object invoke(Object value) {
        int fn = this.kind;
        switch (fn) {
            case 0: return NotesHomeKt.restoreTopicFromTrash(this.scope, (String) value);
            case 1: return NotesHomeKt.restoreFromTrash(this.scope, (String) value);
            default: return NotesHomeKt.trashNoteWithUndo(this.scope, (Note) value);
        }
    }
}
