package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import app.ui.SnackHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/** Boolean callback capturing eleven values and forwarding them to {@code NoteEditorKt.noteEditorContent}. */
public final class NoteEditorToggle implements Function1 {
    public final MutableState pendingShot;
    public final CoroutineScope scope;
    public final SnackHost snack;
    public final MutableState attachments;
    public final MutableState body;
    public final String noteId;
    public final MutableState title;
    public final MutableState tags;
    public final MutableState pinned;
    public final MutableState topic;
    public final MutableLongState savedAt;

    /**
     * Unlike NoteEditorLauncher, pendingShot comes before scope and snack here; the order follows
     * noteEditorContent.
     */
    public NoteEditorToggle(MutableState pendingShot, CoroutineScope scope, SnackHost snack, MutableState attachments, MutableState body, String noteId, MutableState title, MutableState tags, MutableState pinned, MutableState topic, MutableLongState savedAt) {
        this.pendingShot = pendingShot;
        this.scope = scope;
        this.snack = snack;
        this.attachments = attachments;
        this.body = body;
        this.noteId = noteId;
        this.title = title;
        this.tags = tags;
        this.pinned = pinned;
        this.topic = topic;
        this.savedAt = savedAt;
    }

    @Override
    public final Object invoke(Object p1) {
        // The eleven captured values are forwarded in constructor order with the call-time Boolean
        // last. A null Boolean throws when it is unboxed.
        NoteEditorKt.noteEditorContent(pendingShot, scope, snack, attachments, body, noteId, title, tags, pinned, topic, savedAt, (Boolean) p1);
        return Unit.INSTANCE;
    }
}
