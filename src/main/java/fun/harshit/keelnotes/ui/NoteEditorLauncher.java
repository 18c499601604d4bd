package fun.harshit.keelnotes.ui;

import android.content.Context;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import app.ui.SnackHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/** {@code Function0} lambda that captures the arguments of {@code NoteEditorKt.notePaste}. */
public final class NoteEditorLauncher implements Function0 {
    public final Context context;
    public final SnackHost snack;
    public final CoroutineScope scope;
    public final MutableState attachments;
    public final MutableState body;
    public final String noteId;
    public final MutableState title;
    public final MutableState tags;
    public final MutableState pinned;
    public final MutableState topic;
    public final MutableLongState savedAt;

    /**
     * Parameter order matches notePaste exactly. The six MutableState values can be told apart only by
     * position, so a swap at the call site still compiles.
     */
    public NoteEditorLauncher(Context context, SnackHost snack, CoroutineScope scope, MutableState attachments, MutableState body, String noteId, MutableState title, MutableState tags, MutableState pinned, MutableState topic, MutableLongState savedAt) {
        this.context = context;
        this.snack = snack;
        this.scope = scope;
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
    public final Object invoke() {
        // Every invocation forwards the same captured values; nothing is read at call time.
        NoteEditorKt.notePaste(context, snack, scope, attachments, body, noteId, title, tags, pinned, topic, savedAt);
        return Unit.INSTANCE;
    }
}
