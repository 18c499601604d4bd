package app.ui;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;


// Sets the captured boolean on the semantics receiver.
public final class ToggleSetterAction implements Function1 {
    public final boolean selected;
    public ToggleSetterAction(boolean selected) {
        this.selected = selected;
    }
    /**
     * The same captured value is applied on every call; a non-SemanticsPropertyReceiver argument fails the
     * cast.
     */
    @Override public final Object invoke(Object receiver) {
        SemanticsPropertiesKt.setSelected((SemanticsPropertyReceiver) receiver, selected);
        return Unit.INSTANCE;
    }
}
