package app.ui;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kinds 0, 2 and 3 read a Number from the state. Kind 1 and the default read a Color. A mismatch
 * throws ClassCastException.
 */
public final class DrawAction implements Function1 {
    public final int kind;
    public final State $selectedOffset;

    public DrawAction(State state, int kind) {
        this.kind = kind;
        this.$selectedOffset = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                float value = ((Number) this.$selectedOffset.getValue()).floatValue();
                layerScope.setAlpha(value);
                return Unit.INSTANCE;
            }
            case 1: {
                DrawScope drawContent = (DrawScope) obj;
                ComposeCalls.drawRect(drawContent, ComposeCalls.argb((Color) this.$selectedOffset.getValue()));
                return Unit.INSTANCE;
            }
            // Cases 2 and 3 are identical, as are case 1 and the default.
            case 2: {
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                float value = ((Number) this.$selectedOffset.getValue()).floatValue();
                GraphicsLayerScope layer = layerScope;
                layer.setScaleX(value);
                // The state is read a second time rather than reusing value.
                layer.setScaleY(((Number) this.$selectedOffset.getValue()).floatValue());
                return Unit.INSTANCE;
            }
            case 3: {
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                float value = ((Number) this.$selectedOffset.getValue()).floatValue();
                GraphicsLayerScope layer = layerScope;
                layer.setScaleX(value);
                layer.setScaleY(((Number) this.$selectedOffset.getValue()).floatValue());
                return Unit.INSTANCE;
            }
            default: {
                DrawScope drawContent = (DrawScope) obj;
                ComposeCalls.drawRect(drawContent, ComposeCalls.argb((Color) this.$selectedOffset.getValue()));
                return Unit.INSTANCE;
            }
        }
    }
}
