package fun.harshit.keelnotes.ui;

import R1.c_2;

/** Lambdas that capture {@code owner} and one callback, bound at construction. */
public final class BoundStringLambda implements c_2 {
    public final Object callback;
    public final L.j0_2 owner;
    public final int kind;

    public BoundStringLambda(Object callback, L.j0_2 owner, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        // callback is cast by kind: kind 0 expects a c_2 and every other kind an L.f0_2. The
        // constructor argument must match, or invocation throws.
        switch (kind) {
            case 0:
                return JournalScreenKt$JournalScreen$3$3.pickDay((c_2) callback, owner, (String) p1);
            default:
                return MdPreviewKt$ZoomDialog$1.applyZoomLayer((L.f0_2) callback, owner, (e0.O_2) p1);
        }
    }
}
