package fun.harshit.keelnotes.ui;

/** {@code Function0} topic-row suppliers that bind the captured topic and a captured state. */
public final class TopicSheetSupplier implements R1.a_2 {
    public final fun.harshit.keelnotes.data.Topic topic;
    public final L.j0_2 owner;
    public final int kind;

    public TopicSheetSupplier(fun.harshit.keelnotes.data.Topic topic, L.j0_2 owner, int kind) {
        this.kind = kind;
        this.topic = topic;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // All three targets act on the same captured topic. Kind 0 calls openRenameDialog, 1 calls
        // openColourDialog, and any other value calls openArchiveDialog.
        switch (kind) {
            case 0:
                return TopicTabsKt$TopicsSheet$1$1$1.openRenameDialog(topic, owner);
            case 1:
                return TopicTabsKt$TopicsSheet$1$1$1.openColourDialog(topic, owner);
            default:
                return TopicTabsKt$TopicsSheet$1$1$1.openArchiveDialog(topic, owner);
        }
    }
}
