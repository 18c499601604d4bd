package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import fun.harshit.keelnotes.NotesEnv;

/**
 * Runs one of thirty actions on a single state holder. Kinds 0 to 28 are explicit; every other
 * value hides the sync sheet.
 */
public final class ScreenActionDispatch implements Function0 {
    // Selects which action this instance runs.
    public final int kind;
    public final MutableState state;

    public ScreenActionDispatch(MutableState state, int kind) { this.kind = kind; this.state = state; }

    @Override public Object invoke() {
        int fn = this.kind;
        switch (fn) {
            case 0: this.state.setValue(!(Boolean) this.state.getValue()); NotesEnv.INSTANCE.setCodeWrap((Boolean) this.state.getValue()); break; // CodeScreen's wrap
            case 1: this.state.setValue(!(Boolean) this.state.getValue()); break; // InkEditor's pen only
            case 2: this.state.setValue(!(Boolean) this.state.getValue()); break; // InkEditor's eraser
            case 3: this.state.setValue(!(Boolean) this.state.getValue()); break; // the journal's month sheet
            case 4: this.state.setValue(Boolean.TRUE); break; // settings
            case 5: this.state.setValue(Boolean.TRUE); break; // trash
            case 6: this.state.setValue(Boolean.TRUE); break; // search
            case 7: this.state.setValue(TopicDialog.Add.INSTANCE); break; // TopicsSheet's New topic
            // From here kinds come in pairs: an even kind shows something and the next odd kind
            // hides it. For example, 12 shows the attach menu and 13 hides it.
            // Renumbering must keep each pair adjacent.
            case 8: this.state.setValue(Boolean.TRUE); break; // showEntryMenu
            case 9: this.state.setValue(Boolean.FALSE); break; // hideEntryMenu
            case 10: this.state.setValue(Boolean.TRUE); break; // showTopicMenu
            case 11: this.state.setValue(Boolean.FALSE); break; // hideTopicMenu
            case 12: this.state.setValue(Boolean.TRUE); break; // showAttachMenu
            case 13: this.state.setValue(Boolean.FALSE); break; // hideAttachMenu
            case 14: this.state.setValue(InkTarget.New.INSTANCE); break; // showInk
            case 15: this.state.setValue(null); break; // hideInk
            case 16: this.state.setValue(Boolean.TRUE); break; // showCodePicker
            case 17: this.state.setValue(Boolean.FALSE); break; // hideCodePicker
            case 18: this.state.setValue(Boolean.TRUE); break; // showLinkDialog
            case 19: this.state.setValue(Boolean.FALSE); break; // hideLinkDialog
            case 20: this.state.setValue(Boolean.TRUE); break; // showDeleteDialog
            case 21: this.state.setValue(Boolean.FALSE); break; // hideDeleteDialog
            case 22: this.state.setValue(Boolean.TRUE); break; // showInfo
            case 23: this.state.setValue(Boolean.FALSE); break; // hideInfo
            case 24: this.state.setValue(Boolean.TRUE); break; // showColorPicker
            case 25: this.state.setValue(Boolean.FALSE); break; // hideColorPicker
            case 26: this.state.setValue(Boolean.TRUE); break; // showSortMenu
            case 27: this.state.setValue(Boolean.FALSE); break; // hideSortMenu
            case 28: this.state.setValue(Boolean.TRUE); break; // showSyncSheet
            default: this.state.setValue(Boolean.FALSE); break; // hideSyncSheet
        }
        return Unit.INSTANCE;
    }
}
