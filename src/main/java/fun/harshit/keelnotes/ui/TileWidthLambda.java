package fun.harshit.keelnotes.ui;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import app.ui.ComposeCalls;
import app.ui.Sizes;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

/** {@code Function1} lambda capturing two longs and a float: ProgressRing's draw block. */
public final class TileWidthLambda implements Function1 {
    public final long track;
    public final float progress;
    public final long color;

    /**
     * Parameters run progress, track, color, while invoke draws with track, progress, color, so
     * callers must not follow the target's order. progress runs from 0 to 1; track and color are
     * the track and arc colours.
     */
    public TileWidthLambda(float progress, long track, long color) {
        this.track = track;
        this.progress = progress;
        this.color = color;
    }

    @Override
    public final Object invoke(Object p1) {
        // The full track, then from the top the arc for the progress, clamped to a full turn; both
        // a hairline wide and inset by half of it.
        DrawScope scope = (DrawScope) p1;
        float stroke = ComposeCalls.toPx(scope, Sizes.hairline());
        ComposeCalls.drawArc(scope, track, 0.0f, 360.0f, stroke / 2.0f, stroke, false);
        if (progress > 0.0f) {
            ComposeCalls.drawArc(scope, color, -90.0f, RangesKt.coerceIn(progress, 0.0f, 1.0f) * 360.0f, stroke / 2.0f, stroke, true);
        }
        return Unit.INSTANCE;
    }
}
