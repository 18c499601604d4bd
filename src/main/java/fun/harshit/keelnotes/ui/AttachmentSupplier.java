package fun.harshit.keelnotes.ui;

import C1.x1_2;

import R1.c_2;

import fun.harshit.keelnotes.data.Attachment;
import fun.harshit.keelnotes.data.CodeRef;
import fun.harshit.keelnotes.data.Topic;

import w0.r0_2;

public final class AttachmentSupplier implements R1.a_2 {
    // Selects which action this instance runs.
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object item;

    /**
     * Fixes kind at 5, which falls to the default branch. Its parameter order (target, extra,
     * item) matches openAttachment, unlike the four-argument constructor.
     */
    public AttachmentSupplier(Attachment target, L.j0_2 extra, L.j0_2 item) { this.kind = 5; this.target = target; this.extra = extra; this.item = item; }

    /**
     * item and extra take different types per kind: kind 1 needs a String item and a Topic extra,
     * kind 2 a Topic item and an R1.a_2 extra. A mismatch throws ClassCastException only when
     * invoked.
     */
    public AttachmentSupplier(Object target, Object item, Object extra, int kind) { this.kind = kind; this.target = target; this.item = item; this.extra = extra; }

    @Override public Object invoke() {
        int fn = this.kind;
        Object item = this.item;
        Object extra = this.extra;
        switch (fn) {
            case 0: { L.j0_2 state = (L.j0_2) extra; return CodeScreenKt$CodeScreen$6.copyCode((r0_2) this.target, (CodeRef) item, state); }
            case 1: { Topic topic = (Topic) extra; return TopicTabsKt$TopicChips$1.selectTopic((c_2) this.target, (String) item, topic); }
            case 2: { Topic topic = (Topic) item; R1.a_2 onDone = (R1.a_2) extra; return TopicTabsKt$TopicsSheet$1$1$1.pickTopic((c_2) this.target, topic, onDone); }
            case 3: { String text = (String) extra; return TopicTabsKt$TopicsSheet$8$1.confirm((TopicActions) this.target, (TopicDialog) item, text); }
            case 4: { x1_2 scope = (x1_2) extra; return MdPreviewKt.copyText((r0_2) this.target, (String) item, scope); }
            default: return NoteEditorKt.openAttachment((Attachment) this.target, (L.j0_2) extra, (L.j0_2) item);
        }
    }
}
