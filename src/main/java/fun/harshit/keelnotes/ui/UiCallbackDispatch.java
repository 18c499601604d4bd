package fun.harshit.keelnotes.ui;

import R1.c_2;

import fun.harshit.keelnotes.data.Note;

/** Unary value callbacks dispatched on a small kind tag. */
public final class UiCallbackDispatch implements c_2 {
    public final int kind;

    public UiCallbackDispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        // Kinds 0 to 22 map to fixed targets, and any other value runs the default archive branch.
        // Instances choose their target only by number, so renumbering a case changes what every
        // instance built with that number does.
        switch (kind) {
            case 0:
                return JournalScreenKt$JournalScreen$1.noteKey((Note) p1);
            case 1:
                return NotesHomeKt$NotesListView$1$3$1$3.pinnedKey((Note) p1);
            case 2:
                return JournalScreenKt.weekSwipeSpecs((m.l_2) p1);
            case 3:
                // A null p1 passes every cast in this switch, so how null is handled is up to each
                // target.
                return MdPreviewKt.ignoreInt((Integer) p1);
            case 4:
                return NoteEditorKt.loadingIndicator((Boolean) p1);
            case 5:
                return NotesHomeKt.unwrapContext((android.content.Context) p1);
            case 6:
                return NotesHomeKt.noteKey((Note) p1);
            case 7:
                return NotesHomeKt.buildFadeAnimation((m.l_2) p1);
            case 8:
                return NotesHomeKt.togglePinned((Note) p1);
            case 9:
                return NotesHomeKt.buildPaneAnimation((m.l_2) p1);
            case 10:
                return NotesHomeKt.clearLabelSemantics((C0.A_2) p1);
            case 11:
                return NotesHomeKt.clearHeaderSemantics((C0.A_2) p1);
            case 12:
                return NotesKitKt.half((Integer) p1);
            case 13:
                return NotesKitKt.negativeHalf((Integer) p1);
            case 14:
                return NotesKitKt.digitStreamSpecs((m.l_2) p1);
            case 15:
                return NotesListActions.openNote((String) p1);
            case 16:
                return NotesListActions.quickCreate((Quick) p1);
            case 17:
                return NotesListActions.openTopic((String) p1);
            case 18:
                return NotesListActions.pinNote((Note) p1);
            case 19:
                return NotesListActions.trashNote((Note) p1);
            case 20:
                return TopicActions.addTopic((String) p1);
            case 21:
                return TopicActions.archiveTopic((String) p1);
            case 22:
                return TopicActions.noneAdd((String) p1);
            default:
                return TopicActions.noopArchive((String) p1);
        }
    }
}
