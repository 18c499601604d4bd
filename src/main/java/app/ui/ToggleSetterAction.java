package app.ui;

import core.UnitValue;
import functions.ValueAction;
import semantics.SemanticsProps;
import semantics.SemanticsReceiver;

// Sets the captured boolean on the semantics receiver.
public final class ToggleSetterAction implements ValueAction {
    public final boolean enabled;
    public ToggleSetterAction(boolean enabled) {
        this.enabled = enabled;
    }
    /**
     * The same captured value is applied on every call; a non-SemanticsReceiver argument fails the
     * cast.
     */
    @Override public final Object invoke(Object settings) {
        SemanticsProps.setFlag((SemanticsReceiver) settings, enabled);
        return UnitValue.INSTANCE;
    }
}
