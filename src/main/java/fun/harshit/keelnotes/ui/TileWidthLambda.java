package fun.harshit.keelnotes.ui;

import R1.c_2;

/** {@code Function1} lambda capturing two longs and a float. */
public final class TileWidthLambda implements c_2 {
    public final long width;
    public final float height;
    public final long padding;

    /**
     * Parameters run height, width, padding, while invoke forwards width, height, padding, so
     * callers must not follow the target's order.
     */
    public TileWidthLambda(float height, long width, long padding) {
        float unusedValue = C1.j_2.a;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object p1) {
        float unusedValue = C1.j_2.a;
        return NotesTilesKt.drawProgressRing(width, height, padding, (g0.f_2) p1);
    }
}
