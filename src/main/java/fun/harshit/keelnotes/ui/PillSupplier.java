package fun.harshit.keelnotes.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PillSupplier implements Function0 {
    // Selects which action this instance runs.
    public final int kind;
    public final Function1 callback;
    public final boolean value;

    /**
     * Both branches use callback and value. Kind 0 passes value on (the pill's Write/Preview tab);
     * any other kind passes it negated (the list's Grid chip).
     */
    public PillSupplier(Function1 callback, boolean value, int kind) { this.kind = kind; this.callback = callback; this.value = value; }

    @Override public Object invoke() {
        int fn = this.kind;
        switch (fn) {
            case 0: this.callback.invoke(this.value); break;
            default: this.callback.invoke(!this.value);
        }
        return Unit.INSTANCE;
    }
}
