/*
 * Runs a topic rename, recolour or move as a two-argument function, either through NotesEnv (kinds
 * 1 to 3) or through the actions from TopicActions.Companion.getNone() (all other kinds); first is
 * cast to String in every branch.
 */
package fun.harshit.keelnotes.ui;

import fun.harshit.keelnotes.NotesEnv;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TopicActionDispatch implements Function2 {
    // Selects which two-argument function this instance runs.
    public final int kind;

    public TopicActionDispatch(int kind) { this.kind = kind; }

    @Override public Object invoke(Object first, Object second) {
        int fn = this.kind;
        // Kind 0 has no case, so it runs the move branch at the bottom, like any value above 5.
        switch (fn) {
            case 1: NotesEnv.INSTANCE.renameTopic((String) first, (String) second); return Unit.INSTANCE;
            case 2: NotesEnv.INSTANCE.recolorTopic((String) first, (String) second); return Unit.INSTANCE;
            // Here and in the default branch, the String id comes first and the Integer delta second.
            case 3: { String id = (String) first; NotesEnv.INSTANCE.moveTopic(id, (Integer) second); return Unit.INSTANCE; }
            // Kinds 4 and up return whatever the none actions' function returns, while kinds 1 to
            // 3 return Unit themselves.
            case 4: return TopicActions.Companion.getNone().getOnRename().invoke((String) first, (String) second);
            case 5: return TopicActions.Companion.getNone().getOnColour().invoke((String) first, (String) second);
            default: { String id = (String) first; return TopicActions.Companion.getNone().getOnMove().invoke(id, (Integer) second); }
        }
    }
}
