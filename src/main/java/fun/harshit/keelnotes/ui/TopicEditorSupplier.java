package fun.harshit.keelnotes.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import fun.harshit.keelnotes.data.Topic;

public final class TopicEditorSupplier implements Function0 {
    // Selects which action this instance runs.
    public final int kind;
    public final Function1 callback;
    public final Topic topic;

    /**
     * Both kinds pass the same callback and topic, and hand on its id: kind 0 picks the topic
     * (EditorView's chips) and any other value restores it (TrashView).
     */
    public TopicEditorSupplier(Function1 callback, Topic topic, int kind) { this.kind = kind; this.callback = callback; this.topic = topic; }

    @Override public Object invoke() {
        int fn = this.kind;
        switch (fn) {
            case 0: { Topic topic = this.topic; this.callback.invoke(topic.getId()); break; }
            default: this.callback.invoke(this.topic.getId());
        }
        return Unit.INSTANCE;
    }
}
