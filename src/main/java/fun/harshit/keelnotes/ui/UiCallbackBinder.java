package fun.harshit.keelnotes.ui;

import K0.I_2;

import L.K_2;

import R1.c_2;

import fun.harshit.keelnotes.data.Attachment;

/** Unary value callbacks that bind {@code owner} and pass on one parameter. */
public final class UiCallbackBinder implements c_2 {
    public final int kind;
    /**
     * Passed as the first argument to every target; kind only selects which target runs.
     */
    public final L.j0_2 owner;

    public UiCallbackBinder(L.j0_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        // Kinds 0 to 19 name fixed targets. Any other value reaches setGridMode, which casts p1 to
        // Boolean, so a stray kind given a String throws ClassCastException.
        switch (kind) {
            case 0:
                return JournalScreenKt$JournalScreen$1.updateMonth(owner, (java.time.YearMonth) p1);
            case 1:
                return JournalScreenKt$JournalScreen$3$3.pickMonth(owner, (java.time.YearMonth) p1);
            case 2:
                return NotesHomeKt$NotesHome$6$1$2.onQueryChanged(owner, (String) p1);
            case 3:
                return NotesHomeKt$NotesHome$6$1$2$1.onFilterChanged(owner, (String) p1);
            case 4:
                return NotesHomeKt$NotesHome$6$1$2$1.onSearchChanged(owner, (String) p1);
            case 5:
                return NotesHomeKt$NotesHome$6$1$2$2.onToggleChanged(owner, (Boolean) p1);
            case 6:
                return TopicTabsKt$NameDialog$2.setNameValue(owner, (String) p1);
            case 7:
                // Kinds 7 and 14 take a K_2 rather than a plain value, unlike the setter cases
                // around them.
                return JournalScreenKt.onDisposeEffect(owner, (K_2) p1);
            case 8:
                return JournalScreenKt.setBodyText(owner, (String) p1);
            case 9:
                return NoteEditorKt.setBody(owner, (I_2) p1);
            case 10:
                return NoteEditorKt.setPinned(owner, (Boolean) p1);
            case 11:
                return NoteEditorKt.setSelectionIndex(owner, (Integer) p1);
            case 12:
                return NoteEditorKt.removeAttachment(owner, (Attachment) p1);
            case 13:
                return NoteEditorKt.setTab(owner, (Integer) p1);
            case 14:
                return NoteEditorKt.observeNote(owner, (K_2) p1);
            case 15:
                return NoteEditorKt.setText(owner, (String) p1);
            case 16:
                return NoteEditorKt.onTitleChanged(owner, (String) p1);
            case 17:
                return NoteEditorKt.setTitleText(owner, (String) p1);
            case 18:
                return NotesHomeKt.setQueryText(owner, (String) p1);
            case 19:
                return NotesHomeKt.setFilterText(owner, (String) p1);
            default:
                return NotesHomeKt.setGridMode(owner, (Boolean) p1);
        }
    }
}
