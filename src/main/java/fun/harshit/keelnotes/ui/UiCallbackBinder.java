package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import fun.harshit.keelnotes.data.Attachment;

/** Unary value callbacks that bind {@code owner} and pass on one parameter. */
public final class UiCallbackBinder implements Function1 {
    public final int kind;
    /**
     * The state every kind sets (kinds 7 and 14 read it: it holds the commit to run on dispose);
     * kind only selects which screen's setter runs.
     */
    public final MutableState owner;

    public UiCallbackBinder(MutableState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        // Kinds 0 to 19 name fixed targets. Any other value sets the list's grid mode, which casts
        // p1 to Boolean, so a stray kind given a String throws ClassCastException.
        switch (kind) {
            case 0:
                owner.setValue(((java.time.YearMonth) p1).toString()); break; // the month shown
            case 1:
                owner.setValue(((java.time.YearMonth) p1).toString()); break; // the month shown, from the sheet
            case 2:
                owner.setValue((String) p1); break; // the search text
            case 3:
                owner.setValue((String) p1); break; // the tag filter
            case 4:
                owner.setValue((String) p1); break; // the search text
            case 5:
                owner.setValue((Boolean) p1); break; // grid or list
            case 6:
                owner.setValue((String) p1); break; // the name dialog's text
            case 7:
                // Kinds 7 and 14 take a DisposableEffectScope rather than a plain value, unlike the
                // setter cases around them.
                return new CommitOnDispose(owner);
            case 8:
                owner.setValue((String) p1); break;
            case 9:
                owner.setValue(p1); break;
            case 10:
                owner.setValue((Boolean) p1); break;
            case 11:
                owner.setValue((Integer) p1); break;
            case 12:
                owner.setValue(CollectionsKt.minus((Iterable) owner.getValue(), (Attachment) p1)); break;
            case 13:
                owner.setValue((Integer) p1); break;
            case 14:
                return new CommitOnDispose(owner);
            case 15:
                owner.setValue((String) p1); break;
            case 16:
                NoteEditorKt.onTitleChanged(owner, (String) p1); break;
            case 17:
                owner.setValue((String) p1); break;
            case 18:
                owner.setValue((String) p1); break;
            case 19:
                owner.setValue((String) p1); break;
            default:
                owner.setValue((Boolean) p1);
        }
        return Unit.INSTANCE;
    }
}
