package fun.harshit.keelnotes.ui;

import app.ui.SnackHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import fun.harshit.keelnotes.data.Note;

public final class NotesHomeCallback implements Function1 {
    // Selects which one-argument function this instance runs.
    public final int kind;
    public final SnackHost snack;

    public NotesHomeCallback(SnackHost snack, int kind) { this.kind = kind; this.snack = snack; }

    /**
     * value must be a String for kinds 0 and 1 and a Note otherwise. Every call passes the same
     * captured snack.
     */
    @Override public Object invoke(Object value) {
        int fn = this.kind;
        switch (fn) {
            case 0: NotesHomeKt.restoreTopicFromTrash(this.snack, (String) value); break;
            case 1: NotesHomeKt.restoreFromTrash(this.snack, (String) value); break;
            default: NotesHomeKt.trashNoteWithUndo(this.snack, (Note) value);
        }
        return Unit.INSTANCE;
    }
}
