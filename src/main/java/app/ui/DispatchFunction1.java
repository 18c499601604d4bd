/*
 * Wraps one payload and, by kind, forwards the single invoke argument to a matching operation.
 * These are placing one or several placeables, or scaling a layer from an Animatable value. The
 * payload's type must match the kind, because each branch casts it without checking.
 */
package app.ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;

public final class DispatchFunction1 implements Function1 {
    public final int kind;
    public final Object payload;

    public DispatchFunction1(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                Placeable.PlacementScope scope = (Placeable.PlacementScope) value;
                scope.place((Placeable) this.payload, 0, 0, 0.0f);
                return Unit.INSTANCE;
            case 1:
                GraphicsLayerScope layer = (GraphicsLayerScope) value;
                float floatValue = ((Number) ((Animatable) this.payload).getValue()).floatValue();
                float clamped = RangesKt.coerceIn(floatValue, 0.0f, 1.05f);
                // Clamping the value to 0..1.05 maps scale into 0.92..1.004: 0 gives 0.92, 0.5 gives
                // 0.96 and 1.05 gives 1.004. The same scale goes to both axes, while alpha receives
                // the value clamped to 0..1.
                float scale = 0.92f + (clamped * 0.08f);
                layer.setScaleX(scale);
                layer.setScaleY(scale);
                layer.setAlpha(RangesKt.coerceIn(floatValue, 0.0f, 1.0f));
                return Unit.INSTANCE;
            default:
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) value;
                int i = 0;
                // Places the items one after another, each shifted by the size of the previous ones
                for (Placeable placeable : (ArrayList<Placeable>) this.payload) {
                    // The offset is the running sum of the earlier items' heights. With heights of
                    // 10 and 20, the items land at 0, 10 and 30.
                    placementScope.place(placeable, 0, i, 0.0f);
                    i += placeable.getHeight();
                }
                return Unit.INSTANCE;
        }
    }
}
