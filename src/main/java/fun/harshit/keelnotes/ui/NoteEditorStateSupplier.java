/*
 * Wraps a call to saveAndExit as a no-argument action. The note id, snack host, completion
 * callback and the editor's state holders are captured once, and each invoke hands them on in a
 * fixed order and returns Unit. The holders themselves are passed, not values read from them.
 */
package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import app.ui.SnackHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Like NoteEditorSupplier but for saveAndExit (the editor's Move to Trash), which also needs the snack host
 * (snack) and onDone and takes no Context.
 */
public final class NoteEditorStateSupplier implements Function0 {
    public final String noteId;

    public final SnackHost snack;

    public final Function0 onDone;

    public final MutableState titleState;

    public final MutableState bodyState;

    public final MutableState tagsState;

    public final MutableState pinnedState;

    public final MutableState topicState;

    public final MutableState attachmentsState;

    public final MutableLongState savedAtState;

    public NoteEditorStateSupplier(String noteId, SnackHost snack, Function0 onDone, MutableState titleState, MutableState bodyState, MutableState tagsState, MutableState pinnedState, MutableState topicState, MutableState attachmentsState, MutableLongState savedAtState) { this.noteId = noteId; this.snack = snack; this.onDone = onDone; this.titleState = titleState; this.bodyState = bodyState; this.tagsState = tagsState; this.pinnedState = pinnedState; this.topicState = topicState; this.attachmentsState = attachmentsState; this.savedAtState = savedAtState; }

    @Override public Object invoke() {
        // This order must match saveAndExit's parameters; the six MutableState holders share one
        // type, so a swap still compiles and only shows up in behaviour.
        NoteEditorKt.saveAndExit(this.noteId, this.snack, this.onDone, this.titleState, this.bodyState, this.tagsState, this.pinnedState, this.topicState, this.attachmentsState, this.savedAtState);
        return Unit.INSTANCE;
    }
}
