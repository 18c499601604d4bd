package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Replays Components.Dialog with the captured arguments. Both branches are identical, so caseId
 * has no effect.
 */
public final class ButtonLambda implements Function2 {
    public final int caseId;

    public final String text;

    public final Function0 onClick;

    public final String label;

    public final Function0 onLongClick;

    public final String tag;

    public final String description;

    public final boolean enabled;

    public final Function3 contentPadding;

    public final int changedBits;

    public final int defaultBits;

    public ButtonLambda(String text, Function0 onClick, String label, Function0 onLongClick, String tag, String description, boolean enabled, Function3 contentPadding, int changedBits, int defaultBits, int caseId) {
        this.caseId = caseId;
        this.text = text;
        this.onClick = onClick;
        this.label = label;
        this.onLongClick = onLongClick;
        this.tag = tag;
        this.description = description;
        this.enabled = enabled;
        this.contentPadding = contentPadding;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (caseId) {
            case 0: {
                Composer it = (Composer) arg0;
                ((Number) arg1).intValue();
                // Only changedBits gets the low bit and is converted. defaultBits is passed raw,
                // and the incoming int is discarded.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Components.Dialog(text, onClick, label, onLongClick, tag, description, enabled, contentPadding, it, updatedChanged, defaultBits);
                return Unit.INSTANCE;
            }
            default: {
                Composer it = (Composer) arg0;
                ((Number) arg1).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Components.Dialog(text, onClick, label, onLongClick, tag, description, enabled, contentPadding, it, updatedChanged, defaultBits);
                return Unit.INSTANCE;
            }
        }
    }
}
