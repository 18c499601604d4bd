/*
 * Holds every argument of one Components.Dialog call so the dialog can be composed again later
 * from this object alone. When invoked with a Composer, it sets the low bit of the captured
 * changed mask, passes it through updateChangedFlags, and calls Components.Dialog with the stored
 * values and the untouched defaultBits. The call then returns Unit.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ButtonLambda implements Function2 {
    /**
     * Selects a branch of the switch in invoke. Both branches make the same call, so any id, 0 or
     * not, gives the same result.
     */
    public final int caseId;

    public final String title;

    public final Function0 onDismiss;

    public final String confirmLabel;

    public final Function0 onConfirm;

    public final String dismissLabel;

    public final String message;

    public final boolean destructive;

    public final Function3 content;

    /**
     * Changed mask captured from the first call. Only this mask is altered before it is passed on.
     */
    public final int changedBits;

    /**
     * Default mask, passed as the last argument exactly as captured.
     */
    public final int defaultBits;

    public ButtonLambda(String title, Function0 onDismiss, String confirmLabel, Function0 onConfirm, String dismissLabel, String message, boolean destructive, Function3 content, int changedBits, int defaultBits, int caseId) {
        this.caseId = caseId;
        this.title = title;
        this.onDismiss = onDismiss;
        this.confirmLabel = confirmLabel;
        this.onConfirm = onConfirm;
        this.dismissLabel = dismissLabel;
        this.message = message;
        this.destructive = destructive;
        this.content = content;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (caseId) {
            case 0: {
                // A first argument that is not a Composer throws ClassCastException here. The
                // second argument is only unboxed, and the captured masks are used instead.
                Composer it = (Composer) arg0;
                ((Number) arg1).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Components.Dialog(title, onDismiss, confirmLabel, onConfirm, dismissLabel, message, destructive, content, it, updatedChanged, defaultBits);
                return Unit.INSTANCE;
            }
            default: {
                Composer it = (Composer) arg0;
                ((Number) arg1).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Components.Dialog(title, onDismiss, confirmLabel, onConfirm, dismissLabel, message, destructive, content, it, updatedChanged, defaultBits);
                return Unit.INSTANCE;
            }
        }
    }
}
