package app.ui;

import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.unit.Dp;

/**
 * A scale of corner radii, from extra small to extra large, and the shapes built from them.
 */
public final class RoundedCornerValues {
    public final float extraSmallRadius;
    public final float smallRadius;
    public final float mediumRadius;
    public final float largeRadius;
    public final float extraLargeRadius;
    public final RoundedCornerShape extraLargeTop;
    public final RoundedCornerShape shape;
    public final RoundedCornerShape large;
    public final RoundedCornerShape extraLarge;
    public final RoundedCornerShape medium;
    public final RoundedCornerShape small;

    public RoundedCornerValues(float extraSmall, float small, float medium, float large, float extraLarge, Dp corner) {
        this.extraSmallRadius = extraSmall;
        this.smallRadius = small;
        this.mediumRadius = medium;
        this.largeRadius = large;
        this.extraLargeRadius = extraLarge;
        // One shape per size, each built from its own radius.
        this.small = ComposeCalls.roundedShape(small);
        this.medium = ComposeCalls.roundedShape(medium);
        this.large = ComposeCalls.roundedShape(large);
        this.extraLarge = ComposeCalls.roundedShape(extraLarge);
        // Example: extraLarge 8 gives corners 8, 8, 0 and 0.
        this.extraLargeTop = new RoundedCornerShape(ComposeCalls.cornerSize(extraLarge), ComposeCalls.cornerSize(extraLarge), ComposeCalls.cornerSize(0), ComposeCalls.cornerSize(0));
        if (corner != null) {
            // A given corner overrides the scale for shape.
            this.shape = ComposeCalls.roundedShape(corner.getValue());
            return;
        }
        // Fully rounded (50 percent) corners when no corner size is given
        androidx.compose.foundation.shape.CornerSize half = CornerSizeKt.CornerSize(50);
        this.shape = new RoundedCornerShape(half, half, half, half);
    }
}
