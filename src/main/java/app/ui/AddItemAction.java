/*
 * Used as a semantics block: each call casts its argument to a SemanticsPropertyReceiver and
 * stores a one-element custom-actions list whose action wraps onAdd in an InvokeThenTrue.
 */
package app.ui;

import androidx.compose.ui.semantics.CustomAccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import kotlin.collections.CollectionsKt;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

// Sets a single custom accessibility action with the captured label on the semantics receiver.
public final class AddItemAction implements Function1 {
    /**
     * Picks the InvokeThenTrue form: kind 0 passes 0 to the wrapper, and every other value passes
     * 1. The label and the callback are the same in both branches.
     */
    public final int kind;
    public final String text;
    public final Function0 onAdd;
    public AddItemAction(String text, Function0 onAdd, int kind) {
        this.kind = kind;
        this.text = text;
        this.onAdd = onAdd;
    }
    @Override public final Object invoke(Object receiverArg) {
        Unit unit = Unit.INSTANCE;
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) receiverArg;
        switch (kind) {
            case 0: {
                List list = CollectionsKt.listOf(new CustomAccessibilityAction(text, new InvokeThenTrue(onAdd, 0)));
                SemanticsPropertyKey customActions = SemanticsActions.INSTANCE.getCustomActions();
                // Sets the custom-actions key to this list. The receiver then exposes exactly one
                // custom action, labelled with text.
                receiver.set(customActions, list);
                return unit;
            }
            default: {
                List list = CollectionsKt.listOf(new CustomAccessibilityAction(text, new InvokeThenTrue(onAdd, 1)));
                SemanticsPropertyKey customActions = SemanticsActions.INSTANCE.getCustomActions();
                receiver.set(customActions, list);
                return unit;
            }
        }
    }
}
