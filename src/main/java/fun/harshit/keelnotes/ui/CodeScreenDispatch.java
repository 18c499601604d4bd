package fun.harshit.keelnotes.ui;

import java.util.List;

public final class CodeScreenDispatch implements R1.e_2 {
    // Selects which composable body this instance re-runs.
    public final int kind;
    public final List items;
    public final int index;
    public final R1.a_2 onDismiss;
    public final int changed;

    /**
     * kind comes last. Kind 0 selects redrawCodeScreen and any other value selects
     * recomposeCodeScreen; both get the same items, index, onDismiss and changed.
     */
    public CodeScreenDispatch(List items, int index, R1.a_2 onDismiss, int changed, int kind) { this.kind = kind; this.items = items; this.index = index; this.onDismiss = onDismiss; this.changed = changed; }

    @Override public Object invoke(Object composerArg, Object changedArg) {
        int fn = this.kind;
        switch (fn) {
            case 0: {
                L.m_2 c = (L.m_2) composerArg;
                // The casts sit inside each branch, so a new branch has to repeat them.
                int ch = ((Integer) changedArg).intValue();
                return CodeScreenKt.redrawCodeScreen(this.items, this.index, this.onDismiss, this.changed, c, ch);
            }
            default: {
                L.m_2 c = (L.m_2) composerArg;
                int ch = ((Integer) changedArg).intValue();
                return CodeScreenKt.recomposeCodeScreen(this.items, this.index, this.onDismiss, this.changed, c, ch);
            }
        }
    }
}
