package fun.harshit.keelnotes.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditorSearchDispatch implements Function1 {
    // Selects which one-argument function this instance runs.
    public final int kind;
    public final Function1 callback;

    public EditorSearchDispatch(int kind, Function1 callback) { this.kind = kind; this.callback = callback; }

    @Override public Object invoke(Object value) {
        int fn = this.kind;
        switch (fn) {
            // EditorView's double tap on the preview (value is the tap's Offset): full screen on.
            case 0: callback.invoke(Boolean.TRUE); return Unit.INSTANCE;
            // value is unboxed, so a null Integer throws here.
            default: NoteEditorKt.editorViewAction((Integer) value, this.callback); return Unit.INSTANCE;
        }
    }
}
