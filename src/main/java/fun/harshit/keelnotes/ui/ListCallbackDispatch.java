package fun.harshit.keelnotes.ui;

import L.n1_2;

import R1.c_2;

public final class ListCallbackDispatch implements c_2 {
    // Selects which one-argument function this instance runs.
    public final int kind;
    public final n1_2 state;

    /**
     * state comes first and kind second. Kind 0 calls applyScale; any other value calls
     * drawAccent.
     */
    public ListCallbackDispatch(n1_2 state, int kind) { this.kind = kind; this.state = state; }

    @Override public Object invoke(Object value) {
        int fn = this.kind;
        switch (fn) {
            case 0: return CodeScreenKt$CodeScreen$6.applyScale(this.state, (e0.O_2) value);
            default: return NotesKitKt.drawAccent(this.state, (g0.f_2) value);
        }
    }
}
