package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Two-argument composable combinators dispatched on a small kind tag. */
public final class NotesKitCombiner implements Function2 {
    public final int kind;
    public final Modifier state;
    public final int first;
    public final int second;

    public NotesKitCombiner(Modifier state, int first, int second, int kind) {
        this.kind = kind;
        this.state = state;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both arguments are cast and unboxed before the switch, so a null or non-Integer p2
        // throws for every kind.
        Composer p1C = (Composer) p1;
        int p2I = ((Integer) p2).intValue();
        // Kind 0 re-runs AuroraBackground and every other kind NoteHairline, on the modifier
        // state with first as the changed flags and second as the defaults.
        switch (kind) {
            case 0:
                NotesKitKt.AuroraBackground(state, p1C, RecomposeScopeImplKt.updateChangedFlags(first | 1), second);
                return Unit.INSTANCE;
            default:
                NotesTilesKt.NoteHairline(state, p1C, RecomposeScopeImplKt.updateChangedFlags(first | 1), second);
                return Unit.INSTANCE;
        }
    }
}
