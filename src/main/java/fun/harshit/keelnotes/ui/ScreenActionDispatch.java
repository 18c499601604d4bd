package fun.harshit.keelnotes.ui;

/**
 * Runs one of thirty actions on a single state holder. Kinds 0 to 28 are explicit; every other
 * value calls hideSyncSheet.
 */
public final class ScreenActionDispatch implements R1.a_2 {
    // Selects which action this instance runs.
    public final int kind;
    public final L.j0_2 state;

    public ScreenActionDispatch(L.j0_2 state, int kind) { this.kind = kind; this.state = state; }

    @Override public Object invoke() {
        int fn = this.kind;
        switch (fn) {
            case 0: return CodeScreenKt$CodeScreen$6.toggleWrap(this.state);
            case 1: return InkCanvasKt$InkEditor$1.togglePalette(this.state);
            case 2: return InkCanvasKt$InkEditor$1.toggleEraser(this.state);
            case 3: return JournalScreenKt$JournalScreen$3$3.openDatePicker(this.state);
            case 4: return NotesHomeKt$NotesHome$6$1$2$2.openSettings(this.state);
            case 5: return NotesHomeKt$NotesHome$6$1$2$2.openTrash(this.state);
            case 6: return NotesHomeKt$NotesHome$6$1$2$2.openSearch(this.state);
            case 7: return TopicTabsKt$TopicsSheet$1$1$2.openNewTopic(this.state);
            // From here kinds come in pairs: an even kind shows something and the next odd kind
            // hides it. For example, 12 calls showAttachMenu and 13 calls hideAttachMenu.
            // Renumbering must keep each pair adjacent.
            case 8: return JournalScreenKt.showEntryMenu(this.state);
            case 9: return JournalScreenKt.hideEntryMenu(this.state);
            case 10: return NoteEditorKt.showTopicMenu(this.state);
            case 11: return NoteEditorKt.hideTopicMenu(this.state);
            case 12: return NoteEditorKt.showAttachMenu(this.state);
            case 13: return NoteEditorKt.hideAttachMenu(this.state);
            case 14: return NoteEditorKt.showInk(this.state);
            case 15: return NoteEditorKt.hideInk(this.state);
            case 16: return NoteEditorKt.showCodePicker(this.state);
            case 17: return NoteEditorKt.hideCodePicker(this.state);
            case 18: return NoteEditorKt.showLinkDialog(this.state);
            case 19: return NoteEditorKt.hideLinkDialog(this.state);
            case 20: return NoteEditorKt.showDeleteDialog(this.state);
            case 21: return NoteEditorKt.hideDeleteDialog(this.state);
            case 22: return NoteEditorKt.showInfo(this.state);
            case 23: return NoteEditorKt.hideInfo(this.state);
            case 24: return NoteEditorKt.showColorPicker(this.state);
            case 25: return NoteEditorKt.hideColorPicker(this.state);
            case 26: return NotesHomeKt.showSortMenu(this.state);
            case 27: return NotesHomeKt.hideSortMenu(this.state);
            case 28: return NotesHomeKt.showSyncSheet(this.state);
            default: return NotesHomeKt.hideSyncSheet(this.state);
        }
    }
}
