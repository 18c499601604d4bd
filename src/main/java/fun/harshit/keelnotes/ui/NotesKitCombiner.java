/*
 * Re-runs one of two composables with a captured modifier, change mask and defaults, taking the
 * composer from the first argument of a two-argument call.
 */
package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Two-argument composable combinators dispatched on a small kind tag. */
public final class NotesKitCombiner implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * Passed on with its lowest bit forced on before updateChangedFlags, so a captured 0 becomes 1
     * and 6 stays 7.
     */
    public final int changed;
    public final int defaults;

    /**
     * Kind comes last here though it is the first field, and changed and defaults are adjacent
     * ints, so swapping them still compiles.
     */
    public NotesKitCombiner(Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A non-Composer p1 throws ClassCastException, and a null p2 throws NullPointerException
        // on the next line before either composable runs.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Kind 0 re-runs AuroraBackground and every other kind NoteHairline, with the captured
        // modifier, changed flags and defaults.
        switch (kind) {
            case 0:
                NotesKitKt.AuroraBackground(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            default:
                // A mistyped kind lands here and draws a hairline instead of failing.
                NotesTilesKt.NoteHairline(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
        }
    }
}
