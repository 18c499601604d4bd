package fun.harshit.keelnotes.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenPageSupplier implements Function0 {
    // Selects which action this instance runs.
    public final int kind;
    public final Function1 callback;

    public ScreenPageSupplier(int kind, Function1 callback) { this.kind = kind; this.callback = callback; }

    @Override public Object invoke() {
        int fn = this.kind;
        switch (fn) {
            // Kinds 0 to 3 clear a choice: the note's topic, the topic filter, the tag filter, "All".
            case 0: this.callback.invoke(null); break;
            case 1: this.callback.invoke(null); break;
            case 2: this.callback.invoke(null); break;
            case 3: this.callback.invoke(null); break;
            // EditorView's full screen on; the pill's exit turns it off.
            case 4: this.callback.invoke(Boolean.TRUE); break;
            // Kind 5 and every value outside 0 to 4 leave full screen, so an unknown kind still
            // runs an action instead of failing.
            default: this.callback.invoke(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
