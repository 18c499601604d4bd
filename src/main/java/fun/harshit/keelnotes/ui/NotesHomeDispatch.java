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
    public final Function1 onOpen;
    public final Function1 onRestore;
    public final int changed;

    /**
     * kind comes last. Both kinds re-run TrashView, each with the same notes, topics, onOpen (the
     * topic restore), onRestore and changed.
     */
    public NotesHomeDispatch(List notes, List topics, Function1 onOpen, Function1 onRestore, int changed, int kind) { this.kind = kind; this.notes = notes; this.topics = topics; this.onOpen = onOpen; this.onRestore = onRestore; this.changed = changed; }

    @Override public Object invoke(Object composerArg, Object changedArg) {
        int fn = this.kind;
        switch (fn) {
            case 0: {
                Composer c = (Composer) composerArg;
                // The casts are repeated inside each branch, so a new branch needs them too.
                int ch = ((Integer) changedArg).intValue();
                NotesHomeKt.TrashView(this.notes, this.topics, this.onOpen, this.onRestore, c, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) composerArg;
                int ch = ((Integer) changedArg).intValue();
                NotesHomeKt.TrashView(this.notes, this.topics, this.onOpen, this.onRestore, c, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
