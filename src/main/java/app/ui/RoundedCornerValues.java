package app.ui;

/**
 * The bottomStart argument is stored in the field named dp.
 */
public final class RoundedCornerValues {
    public final float baseRadius;
    public final float topStartRadius;
    public final float topEndRadius;
    public final float bottomEndRadius;
    public final float dp;
    public final y.d_2 insetSize;
    public final y.d_2 shape;
    public final y.d_2 size_bottomEnd;
    public final y.d_2 size_bottomStart;
    public final y.d_2 size_topEnd;
    public final y.d_2 size_topStart;

    public RoundedCornerValues(float base, float topStart, float topEnd, float bottomEnd, float bottomStart, Q0.g_2 corner) {
        this.baseRadius = base;
        this.topStartRadius = topStart;
        this.topEndRadius = topEnd;
        this.bottomEndRadius = bottomEnd;
        this.dp = bottomStart;
        // One size per corner, each built from its own radius.
        this.size_topStart = y.e_2.a(topStart);
        this.size_topEnd = y.e_2.a(topEnd);
        this.size_bottomEnd = y.e_2.a(bottomEnd);
        this.size_bottomStart = y.e_2.a(bottomStart);
        float zero = 0;
        // Example: bottomStart 8 gives corners 8, 8, 0 and 0.
        this.insetSize = new y.d_2(new y.b_2(bottomStart), new y.b_2(bottomStart), new y.b_2(zero), new y.b_2(zero));
        if (corner != null) {
            // A given corner overrides the per-corner radii for shape.
            this.shape = y.e_2.a(corner.b);
            return;
        }
        // Fully rounded (50 percent) corners when no corner size is given
        y.c_2 half = new y.c_2(50);
        this.shape = new y.d_2(half, half, half, half);
    }
}
