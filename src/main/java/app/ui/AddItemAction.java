package app.ui;

import core.UnitValue;
import factories.ListFactory;
import functions.ClickAction;
import functions.ValueAction;
import semantics.CustomAction;
import semantics.SemanticsKey;
import semantics.SemanticsKeys;
import semantics.SemanticsReceiver;

import java.util.List;

// Sets a single custom accessibility action with the captured label on the semantics receiver.
public final class AddItemAction implements ValueAction {
    public final int kind;
    public final String text;
    public final ClickAction onAdd;
    public AddItemAction(String text, ClickAction onAdd, int kind) {
        this.kind = kind;
        this.text = text;
        this.onAdd = onAdd;
    }
    /**
     * Both kinds install a single CustomAction labelled with text. They differ only in the second
     * argument to InvokeThenTrue: 0 for kind 0, 1 for anything else.
     */
    @Override public final Object invoke(Object settings) {
        UnitValue unit = UnitValue.INSTANCE;
        SemanticsReceiver receiver = (SemanticsReceiver) settings;
        switch (kind) {
            case 0: {
                List list = ListFactory.listOf(new CustomAction(text, new InvokeThenTrue(onAdd, 0)));
                SemanticsKey customActions = SemanticsKeys.CUSTOM_ACTIONS;
                customActions.set(receiver, list);
                return unit;
            }
            default: {
                List list = ListFactory.listOf(new CustomAction(text, new InvokeThenTrue(onAdd, 1)));
                SemanticsKey customActions = SemanticsKeys.CUSTOM_ACTIONS;
                customActions.set(receiver, list);
                return unit;
            }
        }
    }
}
