package fun.harshit.keelnotes.ui;

/** {@code Function0} topic-row suppliers that bind the supplied actions and captured topic. */
public final class TopicActionSupplier implements R1.a_2 {
    public final TopicActions actions;
    public final fun.harshit.keelnotes.data.Topic topic;
    public final int kind;

    public TopicActionSupplier(TopicActions actions, fun.harshit.keelnotes.data.Topic topic, int kind) {
        this.kind = kind;
        this.actions = actions;
        this.topic = topic;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 moves the topic up. Every other value, not just 1, moves it down, so an
        // unexpected kind still acts.
        switch (kind) {
            case 0:
                return TopicTabsKt$TopicsSheet$1$1$1.moveTopicUp(actions, topic);
            default:
                return TopicTabsKt$TopicsSheet$1$1$1.moveTopicDown(actions, topic);
        }
    }
}
