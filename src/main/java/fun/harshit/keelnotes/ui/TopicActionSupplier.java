package fun.harshit.keelnotes.ui;

import fun.harshit.keelnotes.data.Topic;
import kotlin.jvm.functions.Function0;

/** {@code Function0} topic-row suppliers that bind the supplied actions and captured topic. */
public final class TopicActionSupplier implements Function0 {
    public final TopicActions actions;
    public final Topic topic;
    public final int kind;

    public TopicActionSupplier(TopicActions actions, Topic topic, int kind) {
        this.kind = kind;
        this.actions = actions;
        this.topic = topic;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 moves the topic up (onMove by -1). Every other value, not just 1, moves it
        // down, so an unexpected kind still acts.
        switch (kind) {
            case 0:
                return actions.getOnMove().invoke(topic.getId(), -1);
            default:
                return actions.getOnMove().invoke(topic.getId(), 1);
        }
    }
}
