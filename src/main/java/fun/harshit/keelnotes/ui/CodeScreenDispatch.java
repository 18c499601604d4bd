/*
 * Re-runs CodeScreen when Compose asks this recompose scope to draw it again: it keeps the
 * screen's block list, current index, dismiss callback and stored changed mask, and invoke adds
 * only the composer it is handed, unboxing the second argument and discarding it.
 */
package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class CodeScreenDispatch implements Function2 {
    // Selects which composable body this instance re-runs.
    public final int kind;
    public final List items;
    public final int index;
    public final Function0 onDismiss;
    public final int changed;

    /**
     * kind comes last. Both kinds re-run CodeScreen with the same items, index, onDismiss and
     * changed.
     */
    public CodeScreenDispatch(List items, int index, Function0 onDismiss, int changed, int kind) { this.kind = kind; this.items = items; this.index = index; this.onDismiss = onDismiss; this.changed = changed; }

    /**
     * composerArg must be a Composer and changedArg an Integer, or the casts throw; a null
     * changedArg throws NullPointerException when unboxed.
     */
    @Override public Object invoke(Object composerArg, Object changedArg) {
        int fn = this.kind;
        switch (fn) {
            case 0: {
                Composer c = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // OR-ing 1 sets the low bit of the stored mask before updateChangedFlags, so the
                // body runs again instead of being skipped; a stored changed of 6, for example,
                // goes in as 7.
                CodeScreenKt.CodeScreen(this.items, this.index, this.onDismiss, c, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CodeScreenKt.CodeScreen(this.items, this.index, this.onDismiss, c, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
