package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.MutableState;
import fun.harshit.keelnotes.data.Topic;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** {@code Function0} topic-row suppliers that bind the captured topic and a captured state. */
public final class TopicSheetSupplier implements Function0 {
    public final Topic topic;
    public final MutableState dialog;
    public final int kind;

    public TopicSheetSupplier(Topic topic, MutableState dialog, int kind) {
        this.kind = kind;
        this.topic = topic;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // All three open a dialog on the same captured topic. Kind 0 opens Rename, 1 opens
        // Colour, and any other value opens Archive.
        switch (kind) {
            case 0:
                dialog.setValue(new TopicDialog.Rename(topic));
                return Unit.INSTANCE;
            case 1:
                dialog.setValue(new TopicDialog.Colour(topic));
                return Unit.INSTANCE;
            default:
                dialog.setValue(new TopicDialog.Archive(topic));
                return Unit.INSTANCE;
        }
    }
}
