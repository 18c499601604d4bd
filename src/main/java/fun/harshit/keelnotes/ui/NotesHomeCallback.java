package fun.harshit.keelnotes.ui;

import app.ui.SnackHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import fun.harshit.keelnotes.data.Note;

public final class NotesHomeCallback implements Function1 {
    // Selects which one-argument function this instance runs.
    public final int kind;
    public final SnackHost scope;

    public NotesHomeCallback(SnackHost scope, int kind) { this.kind = kind; this.scope = scope; }

    /**
     * value must be a String for kinds 0 and 1 and a Note otherwise. Every call passes the same
     * captured scope.
     */
    @Override public Object invoke(Object value) {
        int fn = this.kind;
        switch (fn) {
            case 0: NotesHomeKt.restoreTopicFromTrash(this.scope, (String) value); break;
            case 1: NotesHomeKt.restoreFromTrash(this.scope, (String) value); break;
            default: NotesHomeKt.trashNoteWithUndo(this.scope, (Note) value);
        }
        return Unit.INSTANCE;
    }
}
