package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.MutableState;
import fun.harshit.keelnotes.data.Topic;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Unary value callbacks capturing three values; {@code kind} picks the combinator. */
public final class TopicNameHandler implements Function1 {
    public final TopicActions actions;
    public final Object extra;
    public final MutableState dialog;
    public final int kind;

    public TopicNameHandler(TopicActions actions, Object extra, MutableState dialog, int kind) {
        this.kind = kind;
        this.actions = actions;
        this.extra = extra;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object p1) {
        // extra is read as a TopicDialog for kind 0 and as a Function1 for every other kind, so
        // it must be built with the type its kind expects. Both close the dialog after.
        // Kind 0 renames the dialog's topic; the others add a topic and select it if one is made.
        switch (kind) {
            case 0:
                actions.getOnRename().invoke(((TopicDialog.Rename) extra).getTopic().getId(), (String) p1);
                dialog.setValue(null);
                return Unit.INSTANCE;
            default: {
                Topic added = actions.getOnAdd().invoke((String) p1);
                if (added != null) ((Function1) extra).invoke(added.getId());
                dialog.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
