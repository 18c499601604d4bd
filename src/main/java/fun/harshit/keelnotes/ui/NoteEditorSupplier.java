/*
 * Wraps a call to saveNote as a no-argument action. The note id, the editor's state holders and a
 * Context are captured, and each invoke passes them on unchanged and returns Unit.
 */
package fun.harshit.keelnotes.ui;

import android.content.Context;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Captures the state holders and Context so saveNote (the editor's Share) can later run with no arguments.
 * The fields are final, so every call passes the same holders.
 */
public final class NoteEditorSupplier implements Function0 {
    public final String noteId;

    public final MutableState titleState;

    public final MutableState bodyState;

    public final MutableState tagsState;

    public final MutableState pinnedState;

    public final MutableState topicState;

    public final MutableState attachmentsState;

    public final MutableLongState savedAtState;

    public final Context context;

    public NoteEditorSupplier(String noteId, MutableState titleState, MutableState bodyState, MutableState tagsState, MutableState pinnedState, MutableState topicState, MutableState attachmentsState, MutableLongState savedAtState, Context context) { this.noteId = noteId; this.titleState = titleState; this.bodyState = bodyState; this.tagsState = tagsState; this.pinnedState = pinnedState; this.topicState = topicState; this.attachmentsState = attachmentsState; this.savedAtState = savedAtState; this.context = context; }

    @Override public Object invoke() {
        // Unlike saveAndExit, saveNote takes the Context last and gets no snack host or completion
        // callback; the six MutableState holders share one type, so keep their order in step with
        // saveNote's parameters.
        NoteEditorKt.saveNote(this.noteId, this.titleState, this.bodyState, this.tagsState, this.pinnedState, this.topicState, this.attachmentsState, this.savedAtState, this.context);
        return Unit.INSTANCE;
    }
}
