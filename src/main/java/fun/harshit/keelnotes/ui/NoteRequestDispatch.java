package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import fun.harshit.keelnotes.OpenRequest;

import java.util.List;

public final class NoteRequestDispatch implements Function2 {
    // Selects which composable body this instance re-runs.
    public final int kind;
    public final Object target;
    public final Function callback;
    public final int changed;

    /**
     * callback is stored as Function but cast by kind: to Function1 for kind 0 and to Function0
     * otherwise. A mismatch throws ClassCastException only when invoked.
     */
    public NoteRequestDispatch(Object target, Function callback, int changed, int kind) { this.kind = kind; this.target = target; this.callback = callback; this.changed = changed; }

    @Override public Object invoke(Object composerArg, Object changedArg) {
        int fn = this.kind;
        Function callback = this.callback;
        Composer c = (Composer) composerArg;
        int ch = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (fn) {
            case 0: NoteEditorKt.ChecklistCard((List) this.target, (Function1) callback, c, ch); break;
            default: NotesHomeKt.NotesHome((OpenRequest) this.target, (Function0) callback, c, ch);
        }
        return Unit.INSTANCE;
    }
}
