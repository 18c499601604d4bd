/*
 * Re-runs the trash view's composable on recomposition. It keeps the trashed notes, the topics,
 * the two restore callbacks and the stored changed mask, and each invoke passes them to TrashView
 * together with the composer supplied at call time.
 */
package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class NotesHomeDispatch implements Function2 {
    // Selects which composable body this instance re-runs.
    public final int kind;
    public final List notes;
    public final List topics;
    public final Function1 onRestoreTopic;
    public final Function1 onRestore;
    public final int changed;

    /**
     * kind comes last. Both kinds re-run TrashView, each with the same notes, topics,
     * onRestoreTopic, onRestore and changed.
     */
    public NotesHomeDispatch(List notes, List topics, Function1 onRestoreTopic, Function1 onRestore, int changed, int kind) { this.kind = kind; this.notes = notes; this.topics = topics; this.onRestoreTopic = onRestoreTopic; this.onRestore = onRestore; this.changed = changed; }

    /**
     * composerArg is cast to Composer and changedArg is unboxed and discarded, so a non-Integer or
     * null changedArg throws.
     */
    @Override public Object invoke(Object composerArg, Object changedArg) {
        int fn = this.kind;
        switch (fn) {
            case 0: {
                Composer c = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // onRestoreTopic goes before onRestore, and both are Function1, so swapping them
                // compiles; keep this order in step with TrashView. The low bit is set on the
                // stored mask, so 4, for example, becomes 5.
                NotesHomeKt.TrashView(this.notes, this.topics, this.onRestoreTopic, this.onRestore, c, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                NotesHomeKt.TrashView(this.notes, this.topics, this.onRestoreTopic, this.onRestore, c, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
