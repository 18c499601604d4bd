package fun.harshit.keelnotes.ui;

/** {@code Function0} lambdas without captured values, dispatched on a small kind tag. */
public final class IconSupplier implements R1.a_2 {
    /**
     * Set once at construction, so one instance always returns the same target.
     */
    public final int kind;

    public IconSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 10 return icons and 11 to 13 list actions. Every other value, including
        // negatives and anything above 13, runs the thumbnail loader.
        switch (kind) {
            case 0:
                return NotesIcons.codeIcon();
            case 1:
                return NotesIcons.quoteIcon();
            case 2:
                return NotesIcons.bulletsIcon();
            case 3:
                return NotesIcons.expandIcon();
            case 4:
                return NotesIcons.gridIcon();
            case 5:
                return NotesIcons.listIcon();
            case 6:
                return NotesIcons.checklistIcon();
            case 7:
                return NotesIcons.restoreIcon();
            case 8:
                return NotesIcons.imageIcon();
            case 9:
                return NotesIcons.pasteIcon();
            case 10:
                return NotesIcons.linkIcon();
            case 11:
                return NotesListActions.showTopics();
            case 12:
                return NotesListActions.newNote();
            case 13:
                return NotesListActions.syncNow();
            default:
                return NotesTilesKt.noteThumbLoader();
        }
    }
}
