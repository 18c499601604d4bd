/*
 * Re-runs one of four small composables from the editor and home screens, picking by kind and
 * casting the single captured target to that composable's parameter type; only the composer comes
 * from the caller, and changedArg is never read.
 */
package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class EditorHomeDispatch implements Function2 {
    // Selects which composable body this instance re-runs.
    public final int kind;
    public final Object target;
    public final int changed;

    public EditorHomeDispatch(int changed, int kind, Object target) { this.kind = kind; this.target = target; this.changed = changed; }

    @Override public Object invoke(Object composerArg, Object changedArg) {
        int fn = this.kind;
        Object target = this.target;
        Composer c = (Composer) composerArg;
        // The mask is worked out once, before the switch, with its low bit set, so every branch
        // gets the same forced flags.
        int ch = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (fn) {
            case 0: NoteEditorKt.FormatBar((FormatActions) target, c, ch); break;
            case 1: NotesHomeKt.TrashScreen((List) target, c, ch); break;
            case 2: NotesHomeKt.SectionLabel((String) target, c, ch); break;
            // Any kind other than 0 to 2 lands here, so target must then be a Function1 or the
            // cast throws.
            default: NotesHomeKt.QuickRow((Function1) target, c, ch);
        }
        return Unit.INSTANCE;
    }
}
