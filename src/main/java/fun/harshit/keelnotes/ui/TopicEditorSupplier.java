package fun.harshit.keelnotes.ui;

import R1.c_2;

import fun.harshit.keelnotes.data.Topic;

public final class TopicEditorSupplier implements R1.a_2 {
    // Selects which action this instance runs.
    public final int kind;
    public final c_2 callback;
    public final Topic topic;

    /**
     * Both kinds pass the same callback and topic. Kind 0 calls chooseTopic and any other value
     * calls restoreTopic.
     */
    public TopicEditorSupplier(c_2 callback, Topic topic, int kind) { this.kind = kind; this.callback = callback; this.topic = topic; }

    @Override public Object invoke() {
        int fn = this.kind;
        switch (fn) {
            case 0: { Topic topic = this.topic; return NoteEditorKt$EditorView$1$1$2$2.chooseTopic(this.callback, topic); }
            default: return NotesHomeKt$TrashView$2$1$1$1$1$2.restoreTopic(this.callback, this.topic);
        }
    }
}
