package fun.harshit.keelnotes.ui;

import R1.c_2;

/** Unary value callbacks capturing three values; {@code kind} picks the combinator. */
public final class TopicNameHandler implements c_2 {
    public final TopicActions actions;
    public final Object context;
    public final L.j0_2 owner;
    public final int kind;

    public TopicNameHandler(TopicActions actions, Object context, L.j0_2 owner, int kind) {
        this.kind = kind;
        this.actions = actions;
        this.context = context;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        // context is read as a TopicDialog for kind 0 and as a c_2 for every other kind, so it
        // must be built with the type its kind expects.
        switch (kind) {
            case 0:
                return TopicTabsKt.confirmRename(actions, (TopicDialog) context, owner, (String) p1);
            default:
                return TopicTabsKt.addTopic(actions, (c_2) context, owner, (String) p1);
        }
    }
}
