package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import app.ui.SnackHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Like NoteEditorSupplier but for saveAndExit (the editor's Move to Trash), which also needs the snack host
 * (scope) and onDone and takes no Context.
 */
public final class NoteEditorStateSupplier implements Function0 {
    public final String noteId;

    public final SnackHost scope;

    public final Function0 onDone;

    public final MutableState titleState;

    public final MutableState bodyState;

    public final MutableState topicState;

    public final MutableState attachmentsState;

    public final MutableState checklistState;

    public final MutableState inkState;

    public final MutableLongState settingsState;

    public NoteEditorStateSupplier(String noteId, SnackHost scope, Function0 onDone, MutableState titleState, MutableState bodyState, MutableState topicState, MutableState attachmentsState, MutableState checklistState, MutableState inkState, MutableLongState settingsState) { this.noteId = noteId; this.scope = scope; this.onDone = onDone; this.titleState = titleState; this.bodyState = bodyState; this.topicState = topicState; this.attachmentsState = attachmentsState; this.checklistState = checklistState; this.inkState = inkState; this.settingsState = settingsState; }

    @Override public Object invoke() {
        // Arguments go out in field order; the constructor, the fields and this call must stay
        // aligned.
        NoteEditorKt.saveAndExit(this.noteId, this.scope, this.onDone, this.titleState, this.bodyState, this.topicState, this.attachmentsState, this.checklistState, this.inkState, this.settingsState);
        return Unit.INSTANCE;
    }
}
