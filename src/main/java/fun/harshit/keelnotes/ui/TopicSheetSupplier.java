package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** {@code Function0} topic-row suppliers that bind the captured topic and a captured state. */
public final class TopicSheetSupplier implements Function0 {
    public final fun.harshit.keelnotes.data.Topic topic;
    public final MutableState owner;
    public final int kind;

    public TopicSheetSupplier(fun.harshit.keelnotes.data.Topic topic, MutableState owner, int kind) {
        this.kind = kind;
        this.topic = topic;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // All three open a dialog (owner) on the same captured topic. Kind 0 opens Rename, 1 opens
        // Colour, and any other value opens Archive.
        switch (kind) {
            case 0:
                owner.setValue(new TopicDialog.Rename(topic));
                return Unit.INSTANCE;
            case 1:
                owner.setValue(new TopicDialog.Colour(topic));
                return Unit.INSTANCE;
            default:
                owner.setValue(new TopicDialog.Archive(topic));
                return Unit.INSTANCE;
        }
    }
}
