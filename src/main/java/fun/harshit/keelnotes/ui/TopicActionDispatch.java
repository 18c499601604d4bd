package fun.harshit.keelnotes.ui;

public final class TopicActionDispatch implements R1.e_2 {
    // Selects which two-argument function this instance runs.
    public final int kind;

    public TopicActionDispatch(int kind) { this.kind = kind; }

    /**
     * Each kind casts the two arguments to its own types. A mismatch throws ClassCastException
     * when invoked, not when constructed.
     */
    @Override public Object invoke(Object first, Object second) {
        int fn = this.kind;
        switch (fn) {
            case 0: return CodeScreenKt.itemKey((Integer) first, (String) second);
            case 1: return TopicActions.renameTopic((String) first, (String) second);
            case 2: return TopicActions.recolorTopic((String) first, (String) second);
            // Here and in the default branch, the Integer second argument is passed first.
            case 3: { String name = (String) first; return TopicActions.moveTopic((Integer) second, name); }
            case 4: return TopicActions.noopRename((String) first, (String) second);
            case 5: return TopicActions.noopColour((String) first, (String) second);
            default: { String name = (String) first; return TopicActions.noopMove((Integer) second, name); }
        }
    }
}
