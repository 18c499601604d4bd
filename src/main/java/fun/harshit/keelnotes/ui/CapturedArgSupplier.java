package fun.harshit.keelnotes.ui;

import java.time.LocalDate;

/** {@code Function0} lambdas that pass one captured value on, dispatched on a small kind tag. */
public final class CapturedArgSupplier implements R1.a_2 {
    public final int kind;
    public final Object arg;

    public CapturedArgSupplier(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        // arg is cast only on invocation, so a kind that does not match arg throws
        // ClassCastException then. Every kind other than 0 and 1 treats arg as a String.
        switch (kind) {
            case 0:
                return JournalScreenKt.monthState((LocalDate) arg);
            case 1:
                return NoteEditorKt.onPhotoCaptured((c.i_2) arg);
            default:
                return NoteEditorKt.logMessage((String) arg);
        }
    }
}
