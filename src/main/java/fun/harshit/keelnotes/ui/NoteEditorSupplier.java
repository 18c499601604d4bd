package fun.harshit.keelnotes.ui;

import android.content.Context;
import android.content.Intent;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Captures the state holders and Context so the editor's "Share" can later run with no arguments.
 * The fields are final, so every call passes the same holders.
 */
public final class NoteEditorSupplier implements Function0 {
    public final String noteId;

    public final MutableState titleState;

    public final MutableState bodyState;

    public final MutableState topicState;

    public final MutableState attachmentsState;

    public final MutableState checklistState;

    public final MutableState inkState;

    public final MutableLongState settingsState;

    public final Context context;

    public NoteEditorSupplier(String noteId, MutableState titleState, MutableState bodyState, MutableState topicState, MutableState attachmentsState, MutableState checklistState, MutableState inkState, MutableLongState settingsState, Context context) { this.noteId = noteId; this.titleState = titleState; this.bodyState = bodyState; this.topicState = topicState; this.attachmentsState = attachmentsState; this.checklistState = checklistState; this.inkState = inkState; this.settingsState = settingsState; this.context = context; }

    @Override public Object invoke() {
        // Arguments go out in field order, so the constructor, the fields and the commit must stay
        // aligned. The note is saved, then its title and body (blank ones left out) are sent.
        NoteEditorKt.commit(this.noteId, this.titleState, this.bodyState, this.topicState, this.attachmentsState, this.checklistState, this.inkState, this.settingsState);
        String title = (String) this.titleState.getValue();
        String body = ((TextFieldValue) this.bodyState.getValue()).getText();
        String text = title.isBlank() ? body : body.isBlank() ? title : title + "\n\n" + body;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        this.context.startActivity(Intent.createChooser(send, null));
        return Unit.INSTANCE;
    }
}
