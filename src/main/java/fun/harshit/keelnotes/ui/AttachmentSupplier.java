package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.ClipboardManager;
import app.ui.SnackHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import fun.harshit.keelnotes.data.Attachment;
import fun.harshit.keelnotes.data.CodeRef;
import fun.harshit.keelnotes.data.Topic;

import java.util.Objects;

public final class AttachmentSupplier implements Function0 {
    // Selects which action this instance runs.
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object item;

    /**
     * Fixes kind at 5, which falls to the default branch. Its parameter order (target, extra,
     * item) matches the default branch's, unlike the four-argument constructor.
     */
    public AttachmentSupplier(Attachment target, MutableState extra, MutableState item) { this.kind = 5; this.target = target; this.extra = extra; this.item = item; }

    /**
     * item and extra take different types per kind: kind 1 needs a String item and a Topic extra,
     * kind 2 a Topic item and a Function0 extra. A mismatch throws ClassCastException only when
     * invoked.
     */
    public AttachmentSupplier(Object target, Object item, Object extra, int kind) { this.kind = kind; this.target = target; this.item = item; this.extra = extra; }

    @Override public Object invoke() {
        int fn = this.kind;
        Object item = this.item;
        Object extra = this.extra;
        switch (fn) {
            // CodeScreen's Copy: the block's text to the clipboard, said in the snack.
            case 0: { SnackHost snack = (SnackHost) extra; MdPreviewKt.copyText((ClipboardManager) this.target, ((CodeRef) item).getText(), snack); break; }
            // TopicChips: tapping the selected topic again clears the filter.
            case 1: { Topic topic = (Topic) extra; ((Function1) this.target).invoke(Objects.equals(item, topic.getId()) ? null : topic.getId()); break; }
            case 2: { Topic topic = (Topic) item; Function0 onDone = (Function0) extra; ((Function1) this.target).invoke(topic.getId()); onDone.invoke(); break; }
            // TopicsSheet's colour chip: the dialog's topic takes the picked colour.
            case 3: { String colour = (String) extra; ((TopicActions) this.target).getOnColour().invoke(((TopicDialog.Colour) item).getTopic().getId(), colour); break; }
            case 4: { SnackHost snack = (SnackHost) extra; MdPreviewKt.copyText((ClipboardManager) this.target, (String) item, snack); break; }
            // ZoomDialog's Open on an ink attachment: the ink editor takes it, the dialog closes.
            default: ((MutableState) extra).setValue(new InkTarget.Edit((Attachment) this.target)); ((MutableState) item).setValue(null);
        }
        return Unit.INSTANCE;
    }
}
