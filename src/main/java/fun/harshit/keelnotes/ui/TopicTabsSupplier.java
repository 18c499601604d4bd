package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** {@code Function0} lambdas over one captured state, dispatched on a small kind tag. */
public final class TopicTabsSupplier implements Function0 {
    public final MutableState dialog;
    public final int kind;

    public TopicTabsSupplier(MutableState dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // Kind 0 resets the dialog and kinds 1 to 3 dismiss specific dialogs (add, colour, rename).
        // Every other value, negatives included, dismisses the archive dialog. Each clears dialog.
        switch (kind) {
            case 0:
                dialog.setValue(null);
                return Unit.INSTANCE;
            case 1:
                dialog.setValue(null);
                return Unit.INSTANCE;
            case 2:
                dialog.setValue(null);
                return Unit.INSTANCE;
            case 3:
                dialog.setValue(null);
                return Unit.INSTANCE;
            default:
                dialog.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
