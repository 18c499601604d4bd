package fun.harshit.keelnotes.ui;

import C1.x1_2;

/**
 * Like NoteEditorSupplier but for saveAndExit, which also needs scope and onDone and takes no
 * Context.
 */
public final class NoteEditorStateSupplier implements R1.a_2 {
    public final String noteId;

    public final x1_2 scope;

    public final R1.a_2 onDone;

    public final L.j0_2 titleState;

    public final L.j0_2 bodyState;

    public final L.j0_2 topicState;

    public final L.j0_2 attachmentsState;

    public final L.j0_2 checklistState;

    public final L.j0_2 inkState;

    public final L.h0_2 settingsState;

    public NoteEditorStateSupplier(String noteId, x1_2 scope, R1.a_2 onDone, L.j0_2 titleState, L.j0_2 bodyState, L.j0_2 topicState, L.j0_2 attachmentsState, L.j0_2 checklistState, L.j0_2 inkState, L.h0_2 settingsState) { this.noteId = noteId; this.scope = scope; this.onDone = onDone; this.titleState = titleState; this.bodyState = bodyState; this.topicState = topicState; this.attachmentsState = attachmentsState; this.checklistState = checklistState; this.inkState = inkState; this.settingsState = settingsState; }

    @Override public Object invoke() {
        // Arguments go out in field order; the constructor, the fields and this call must stay
        // aligned.
        return NoteEditorKt.saveAndExit(this.noteId, this.scope, this.onDone, this.titleState, this.bodyState, this.topicState, this.attachmentsState, this.checklistState, this.inkState, this.settingsState);
    }
}
