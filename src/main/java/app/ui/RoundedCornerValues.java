package app.ui;

import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.unit.Dp;

/**
 * The bottomStart argument is stored in the field named dp.
 */
public final class RoundedCornerValues {
    public final float baseRadius;
    public final float topStartRadius;
    public final float topEndRadius;
    public final float bottomEndRadius;
    public final float dp;
    public final RoundedCornerShape insetSize;
    public final RoundedCornerShape shape;
    public final RoundedCornerShape size_bottomEnd;
    public final RoundedCornerShape size_bottomStart;
    public final RoundedCornerShape size_topEnd;
    public final RoundedCornerShape size_topStart;

    public RoundedCornerValues(float base, float topStart, float topEnd, float bottomEnd, float bottomStart, Dp corner) {
        this.baseRadius = base;
        this.topStartRadius = topStart;
        this.topEndRadius = topEnd;
        this.bottomEndRadius = bottomEnd;
        this.dp = bottomStart;
        // One size per corner, each built from its own radius.
        this.size_topStart = ComposeCalls.roundedShape(topStart);
        this.size_topEnd = ComposeCalls.roundedShape(topEnd);
        this.size_bottomEnd = ComposeCalls.roundedShape(bottomEnd);
        this.size_bottomStart = ComposeCalls.roundedShape(bottomStart);
        float zero = 0;
        // Example: bottomStart 8 gives corners 8, 8, 0 and 0.
        this.insetSize = new RoundedCornerShape(ComposeCalls.cornerSize(bottomStart), ComposeCalls.cornerSize(bottomStart), ComposeCalls.cornerSize(zero), ComposeCalls.cornerSize(zero));
        if (corner != null) {
            // A given corner overrides the per-corner radii for shape.
            this.shape = ComposeCalls.roundedShape(corner.getValue());
            return;
        }
        // Fully rounded (50 percent) corners when no corner size is given
        androidx.compose.foundation.shape.CornerSize half = CornerSizeKt.CornerSize(50);
        this.shape = new RoundedCornerShape(half, half, half, half);
    }
}
