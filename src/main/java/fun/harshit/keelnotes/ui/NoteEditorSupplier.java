package fun.harshit.keelnotes.ui;

import android.content.Context;

/**
 * Captures the state holders and Context so saveNote can later run with no arguments. The fields
 * are final, so every call passes the same holders.
 */
public final class NoteEditorSupplier implements R1.a_2 {
    public final String noteId;

    public final L.j0_2 titleState;

    public final L.j0_2 bodyState;

    public final L.j0_2 topicState;

    public final L.j0_2 attachmentsState;

    public final L.j0_2 checklistState;

    public final L.j0_2 inkState;

    public final L.h0_2 settingsState;

    public final Context context;

    public NoteEditorSupplier(String noteId, L.j0_2 titleState, L.j0_2 bodyState, L.j0_2 topicState, L.j0_2 attachmentsState, L.j0_2 checklistState, L.j0_2 inkState, L.h0_2 settingsState, Context context) { this.noteId = noteId; this.titleState = titleState; this.bodyState = bodyState; this.topicState = topicState; this.attachmentsState = attachmentsState; this.checklistState = checklistState; this.inkState = inkState; this.settingsState = settingsState; this.context = context; }

    @Override public Object invoke() {
        // Arguments go out in field order, so the constructor, the fields and this call must stay
        // aligned.
        return NoteEditorKt.saveNote(this.noteId, this.titleState, this.bodyState, this.topicState, this.attachmentsState, this.checklistState, this.inkState, this.settingsState, this.context);
    }
}
