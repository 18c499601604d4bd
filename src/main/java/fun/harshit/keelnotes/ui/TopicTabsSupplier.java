package fun.harshit.keelnotes.ui;

/** {@code Function0} lambdas over one captured state, dispatched on a small kind tag. */
public final class TopicTabsSupplier implements R1.a_2 {
    public final L.j0_2 owner;
    public final int kind;

    public TopicTabsSupplier(L.j0_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Kind 0 resets the dialog and kinds 1 to 3 dismiss specific dialogs. Every other value,
        // negatives included, runs dismissArchiveDialog.
        switch (kind) {
            case 0:
                return TopicTabsKt.resetTopicDialog(owner);
            case 1:
                return TopicTabsKt.dismissAddDialog(owner);
            case 2:
                return TopicTabsKt.dismissColourDialog(owner);
            case 3:
                return TopicTabsKt.dismissRenameDialog(owner);
            default:
                return TopicTabsKt.dismissArchiveDialog(owner);
        }
    }
}
