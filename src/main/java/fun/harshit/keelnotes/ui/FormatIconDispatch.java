package fun.harshit.keelnotes.ui;

/**
 * Kinds 0 to 14 return FormatActions defaults and 15 to 28 call state factories. Every other value
 * calls buildIcon.
 */
public final class FormatIconDispatch implements R1.a_2 {
    // Selects which no-argument function this instance runs.
    public final int kind;

    public FormatIconDispatch(int kind) { this.kind = kind; }

    /**
     * Each call re-runs the selected function; this class keeps no result between calls.
     */
    @Override public Object invoke() {
        int fn = this.kind;
        switch (fn) {
            // Kinds 0 to 14 map to FormatActions methods and their order differs from the method
            // names' grouping. For example, italic is 7 while bold is 0, so match kinds by case,
            // not by position.
            case 0: return FormatActions.defaultOnBold();
            case 1: return FormatActions.defaultOnQuote();
            case 2: return FormatActions.defaultOnLink();
            case 3: return FormatActions.defaultOnPhoto();
            case 4: return FormatActions.defaultOnCamera();
            case 5: return FormatActions.defaultOnInk();
            case 6: return FormatActions.defaultOnPaste();
            case 7: return FormatActions.defaultOnItalic();
            case 8: return FormatActions.defaultOnStrike();
            case 9: return FormatActions.defaultOnCode();
            case 10: return FormatActions.defaultOnBlock();
            case 11: return FormatActions.defaultOnHeading();
            case 12: return FormatActions.defaultOnList();
            case 13: return FormatActions.defaultOnNumbered();
            case 14: return FormatActions.defaultOnTasks();
            case 15: return JournalScreenKt.newEntryState();
            case 16: return MdPreviewKt.newPreviewState();
            case 17: return NoteEditorKt.newMenuState();
            case 18: return NoteEditorKt.newDialogState();
            case 19: return NoteEditorKt.newInkState();
            case 20: return NotesHomeKt.newSearchState();
            case 21: return NotesHomeKt.newSortState();
            case 22: return NotesHomeKt.newFilterState();
            case 23: return NotesHomeKt.newSelectionState();
            case 24: return NotesHomeKt.newSyncState();
            case 25: return NotesHomeKt.newTrashState();
            case 26: return NotesHomeKt.newTopicState();
            case 27: return NotesHomeKt.newSheetState();
            case 28: return NotesHomeKt.newUndoState();
            // Kind 29 and any out-of-range value, negative included, land here.
            default: return NotesIcons.buildIcon();
        }
    }
}
