package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 to 14 are FormatActions' do-nothing actions and 15 to 28 state factories (the states the
 * screens remember). Every other value builds the pin icon.
 */
public final class FormatIconDispatch implements Function0 {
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
            case 0: return Unit.INSTANCE; // onBold
            case 1: return Unit.INSTANCE; // onQuote
            case 2: return Unit.INSTANCE; // onLink
            case 3: return Unit.INSTANCE; // onPhoto
            case 4: return Unit.INSTANCE; // onCamera
            case 5: return Unit.INSTANCE; // onInk
            case 6: return Unit.INSTANCE; // onPaste
            case 7: return Unit.INSTANCE; // onItalic
            case 8: return Unit.INSTANCE; // onStrike
            case 9: return Unit.INSTANCE; // onCode
            case 10: return Unit.INSTANCE; // onCodeBlock
            case 11: return Unit.INSTANCE; // onHeading
            case 12: return Unit.INSTANCE; // onList
            case 13: return Unit.INSTANCE; // onNumbered
            case 14: return Unit.INSTANCE; // onTasks
            case 15: return SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy()); // the month sheet shown
            case 16: return PrimitiveSnapshotStateKt.mutableFloatStateOf(1f); // the zoom's scale
            case 17: return SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy()); // the menu open
            case 18: return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy()); // the zoomed attachment
            case 19: return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy()); // the ink target
            case 20: return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy()); // the search text
            case 21: return SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy()); // the sort
            case 22: return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy()); // the tag filter
            case 23: return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy()); // the open note
            case 24: return SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy()); // the sync sheet
            case 25: return SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy()); // the tab (2 is Trash)
            case 26: return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy()); // the topic filter
            case 27: return SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy()); // the topics sheet
            case 28: return SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy()); // full screen
            // Kind 29 and any out-of-range value, negative included, land here.
            default: return NotesIcons.INSTANCE.getPin();
        }
    }
}
