package fun.harshit.keelnotes.ui;

import R1.c_2;

import fun.harshit.keelnotes.data.Attachment;
import fun.harshit.keelnotes.data.CheckItem;
import fun.harshit.keelnotes.data.MdBlock;
import fun.harshit.keelnotes.data.MdItem;
import fun.harshit.keelnotes.data.Note;

/** {@code Function0} lambdas over two captured values, dispatched on a small kind tag. */
public final class CapturedUiSupplier implements R1.a_2 {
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
        // not at construction. Any kind outside 0 to 7 runs submitName.
        switch (kind) {
            case 0:
                return MdPreviewKt.openCodeLine((PvCode) owner, (MdBlock) item);
            case 1:
                return NotesHomeKt$TrashView$2$1$2$1$1$2.restoreNoteById((c_2) owner, (Note) item);
            case 2:
                return MdPreviewKt.invokeWithLine((c_2) owner, (MdItem) item);
            case 3:
                return MdPreviewKt.onAttachmentClick((Attachment) owner, (c_2) item);
            case 4:
                return NoteEditorKt.noteTitleState((Note) owner, (String) item);
            case 5:
                return NoteEditorKt.onCheckItemLine((c_2) owner, (CheckItem) item);
            case 6:
                return NotesHomeKt.invokeQuickAction((c_2) owner, (Quick) item);
            case 7:
                return NotesTilesKt.performHapticFeedback((android.view.View) owner, (R1.a_2) item);
            default:
                return TopicTabsKt.submitName((c_2) owner, (L.j0_2) item);
        }
    }
}
