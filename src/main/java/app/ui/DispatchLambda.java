package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import fun.harshit.keelnotes.data.Attachment;
import fun.harshit.keelnotes.ui.MdPreviewKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restartable composable body of the attachment preview (MdPreview's ZoomDialog: attachment, two
// click callbacks).
public final class DispatchLambda implements Function2 {
    public final int kind;
    public final Object payload;
    public final Function handler;
    public final Object extra;
    public final int changed;
    public final int defaults;
    /**
     * Attachment form. changed and defaults reach ZoomDialog as its changed flags and defaults mask.
     */
    public DispatchLambda(Attachment item, Function0 onDismiss, Function0 onOpen, int changed, int defaults) {
        this.kind = 1;
        this.payload = item;
        this.handler = onDismiss;
        this.extra = onOpen;
        this.changed = changed;
        this.defaults = defaults;
    }
    /**
     * The preview path ignores the incoming flags: the captured ones go on with their lowest bit
     * set, and it returns Unit. handler is ZoomDialog's onDismiss and extra its onOpen.
     */
    @Override public final Object invoke(Object composerObj, Object flagsObj) {
        switch (kind) {
            default: {
                Composer c = (Composer) composerObj;
                ((Integer) flagsObj).intValue();
                MdPreviewKt.ZoomDialog((Attachment) payload,
                        ((Function0) handler), (Function0) extra,
                        c, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
