package fun.harshit.keelnotes.ui;

import android.view.HapticFeedbackConstants;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import app.ui.AppTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import fun.harshit.keelnotes.data.Attachment;
import fun.harshit.keelnotes.data.CheckItem;
import fun.harshit.keelnotes.data.MdBlock;
import fun.harshit.keelnotes.data.MdItem;
import fun.harshit.keelnotes.data.Note;

/** {@code Function0} lambdas over two captured values, dispatched on a small kind tag. */
public final class CapturedUiSupplier implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object item;

    /**
     * Constructor order is owner, kind, item, so kind sits between the two captured values.
     */
    public CapturedUiSupplier(Object owner, int kind, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // owner and item change type by kind, and kind 3 reverses their roles, with the attachment
        // in owner and the callback in item. A mismatch throws ClassCastException on invocation,
        // not at construction. Any kind outside 0 to 7 runs the name dialog's confirm.
        switch (kind) {
            case 0: {
                // A code block's tap opens it; a fence missing from the index is ignored.
                Integer index = ((PvCode) owner).getIndexByLine().get(((MdBlock) item).getLine());
                if (index != null) ((PvCode) owner).getOpen().invoke(index); break; }
            case 1:
                ((Function1) owner).invoke(((Note) item).getId()); break;
            case 2:
                ((Function1) owner).invoke(((MdItem) item).getLine()); break;
            case 3:
                if (owner != null) ((Function1) item).invoke((Attachment) owner); break;
            case 4:
                return SnapshotStateKt.mutableStateOf(owner != null && ((Note) owner).getTopic() != null ? ((Note) owner).getTopic() : (String) item, SnapshotStateKt.structuralEqualityPolicy());
            case 5:
                NoteEditorKt.onCheckItemLine((Function1) owner, (CheckItem) item); break;
            case 6:
                ((Function1) owner).invoke((Quick) item); break;
            case 7:
                if (AppTheme.current().extras.getHaptics()) ((android.view.View) owner).performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                ((Function0) item).invoke(); break;
            default: {
                // The name dialog's confirm: a blank name is ignored.
                String name = (String) ((MutableState) item).getValue();
                if (!name.isBlank()) ((Function1) owner).invoke(name); }
        }
        return Unit.INSTANCE;
    }
}
