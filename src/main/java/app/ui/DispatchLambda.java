package app.ui;

import core.FunctionBase;
import core.UnitValue;
import fun.harshit.keelnotes.data.Attachment;
import fun.harshit.keelnotes.ui.MdPreviewKt;
import modifier.UiModifier;
import runtime.ComposeContext;
import runtime.FlagUtils;

import java.util.List;

// Restartable composable body shared by two call sites:
//   kind == 0  avatar row (list, index, value callback, modifier)
//   kind == 1  attachment preview (attachment, two click callbacks)
public final class DispatchLambda implements ComposeFunction2 {
    public final int kind;
    public final Object payload;
    public final FunctionBase handler;
    public final Object extra;
    public final int index;
    public final int count;
    /**
     * Attachment form. Width and spacing are stored in index and count and reach zoomDialog as its
     * two int arguments.
     */
    public DispatchLambda(Attachment item, ClickAction on, ClickAction onDismiss, int width, int spacingDp) {
        this.kind = 1;
        this.payload = item;
        this.handler = on;
        this.extra = onDismiss;
        this.index = width;
        this.count = spacingDp;
    }
    /**
     * List form. from becomes index, and level becomes count, which is later or'ed with 1 for the
     * flags.
     */
    public DispatchLambda(List list, int from, ValueAction dispatch, UiModifier modifier, int level) {
        this.kind = 0;
        this.payload = list;
        this.index = from;
        this.handler = dispatch;
        this.extra = modifier;
        this.count = level;
    }
    /**
     * Any kind other than 0 takes the preview path. It returns zoomDialog's result and passes the
     * incoming flags through, while the avatar path ignores them and always returns Unit.
     */
    @Override public final Object invoke(Object composerObj, Object flagsObj) {
        switch (kind) {
            case 0: {
                ComposeContext c = (ComposeContext) composerObj;
                ((Integer) flagsObj).intValue();
                Components.AvatarRow((List) payload, index,
                        ((ValueAction) handler), (UiModifier) extra,
                        c, FlagUtils.updateFlags(count | 1));
                return UnitValue.INSTANCE;
            }
            default: {
                ComposeContext c = (ComposeContext) composerObj;
                return MdPreviewKt.zoomDialog((Attachment) payload,
                        ((ClickAction) handler), (ClickAction) extra,
                        index, count, c, ((Integer) flagsObj).intValue());
            }
        }
    }
}
