package fun.harshit.keelnotes.ui;

import fun.harshit.keelnotes.data.InkHistory;

public final class InkHistoryDispatch implements R1.a_2 {
    // Selects which action this instance runs.
    public final int kind;
    public final InkHistory history;
    public final L.j0_2 state;

    /**
     * Kind 0 calls undo and any other value calls redo, both with the same history and state
     * holder.
     */
    public InkHistoryDispatch(InkHistory history, L.j0_2 state, int kind) { this.kind = kind; this.history = history; this.state = state; }

    @Override public Object invoke() {
        int fn = this.kind;
        switch (fn) {
            case 0: return InkCanvasKt$InkEditor$1.undo(this.history, this.state);
            default: return InkCanvasKt$InkEditor$1.redo(this.history, this.state);
        }
    }
}
