package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import fun.harshit.keelnotes.data.InkHistory;

public final class InkHistoryDispatch implements Function0 {
    // Selects which action this instance runs.
    public final int kind;
    public final InkHistory history;
    public final MutableState state;

    /**
     * Kind 0 undoes and any other value redoes, both with the same history and state holder,
     * which then takes the history's strokes (InkEditor's sync).
     */
    public InkHistoryDispatch(InkHistory history, MutableState state, int kind) { this.kind = kind; this.history = history; this.state = state; }

    @Override public Object invoke() {
        int fn = this.kind;
        switch (fn) {
            case 0: this.history.undo(); break;
            default: this.history.redo(); break;
        }
        this.state.setValue(this.history.getStrokes());
        return Unit.INSTANCE;
    }
}
