package fun.harshit.keelnotes.ui;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import app.ui.ComposeCalls;
import app.ui.Sizes;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

/** {@code Function1} lambda capturing two longs and a float: ProgressRing's draw block. */
public final class TileWidthLambda implements Function1 {
    public final long width;
    public final float height;
    public final long padding;

    /**
     * Parameters run height, width, padding, while invoke draws with width, height, padding, so
     * callers must not follow the target's order. width is the track colour, height the progress
     * (0 to 1) and padding the arc colour.
     */
    public TileWidthLambda(float height, long width, long padding) {
        float unusedValue = Sizes.hairline();
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object p1) {
        // The full track, then from the top the arc for the progress, clamped to a full turn; both
        // a hairline wide and inset by half of it.
        DrawScope scope = (DrawScope) p1;
        float stroke = ComposeCalls.toPx(scope, Sizes.hairline());
        ComposeCalls.drawArc(scope, width, 0.0f, 360.0f, stroke / 2.0f, stroke, false);
        if (height > 0.0f) {
            ComposeCalls.drawArc(scope, padding, -90.0f, RangesKt.coerceIn(height, 0.0f, 1.0f) * 360.0f, stroke / 2.0f, stroke, true);
        }
        return Unit.INSTANCE;
    }
}
