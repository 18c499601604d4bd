/*
 * Supplies graphics-layer and draw blocks driven by a single Compose State, chosen by kind. Each
 * invoke reads the state's current value at the moment it runs, so the block picks up changes
 * whenever it re-runs. Kinds 2 and 3 have identical bodies. Kind 1 has the same body as the
 * default.
 */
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
    public final State $state;

    public DrawAction(State state, int kind) {
        this.kind = kind;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                // Reading the state inside a graphicsLayer block ties the layer to that state, so
                // a new value is picked up when the layer block re-runs.
                float value = ((Number) this.$state.getValue()).floatValue();
                layerScope.setAlpha(value);
                return Unit.INSTANCE;
            }
            case 1: {
                DrawScope drawScope = (DrawScope) obj;
                // The state's Color goes through ComposeCalls.argb, and a rectangle is drawn with
                // the result.
                ComposeCalls.drawRect(drawScope, ComposeCalls.argb((Color) this.$state.getValue()));
                return Unit.INSTANCE;
            }
            case 2: {
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                float value = ((Number) this.$state.getValue()).floatValue();
                layerScope.setScaleX(value);
                // X and Y get the same number, so scaling is uniform. For example, a value of 0.9
                // makes both axes 90 percent.
                layerScope.setScaleY(((Number) this.$state.getValue()).floatValue());
                return Unit.INSTANCE;
            }
            case 3: {
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                // Same as kind 2: one value scales both axes.
                float value = ((Number) this.$state.getValue()).floatValue();
                layerScope.setScaleX(value);
                layerScope.setScaleY(((Number) this.$state.getValue()).floatValue());
                return Unit.INSTANCE;
            }
            default: {
                DrawScope drawScope = (DrawScope) obj;
                ComposeCalls.drawRect(drawScope, ComposeCalls.argb((Color) this.$state.getValue()));
                return Unit.INSTANCE;
            }
        }
    }
}
