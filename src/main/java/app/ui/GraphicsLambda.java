/*
 * Supplies two callbacks chosen by kind. Kind 0 scales and fades a graphics layer from a progress
 * State. Kind 1 paints a TileState onto a DrawScope as an optional outline-coloured rectangle, a
 * surface fill whose alpha is amount, and an optional vertical gradient from white at 10% alpha to
 * transparent. Both kinds read the same active and amount fields but give them different meanings.
 */
package app.ui;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/**
 * The constructor fixes kind. The first constructor stores a State in target and the second
 * stores a TileState, and invoke casts target to match.
 */
public final class GraphicsLambda implements Function1 {
    public final int kind;
    /**
     * In kind 0, active pins the scale at 1.0; in kind 1, it decides whether the outline-coloured
     * rectangle is drawn.
     */
    public final boolean active;
    public final float amount;
    public final Object target;

    public GraphicsLambda(boolean active, float amount, State progress) {
        this.kind = 0;
        this.active = active;
        this.amount = amount;
        this.target = progress;
    }

    public GraphicsLambda(boolean active, TileState state, float amount) {
        this.kind = 1;
        this.active = active;
        this.target = state;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Scales and fades the layer according to the animated progress
                GraphicsLayerScope layer = (GraphicsLayerScope) obj;
                boolean fixedScale = this.active;
                State progress = (State) this.target;
                float f;
                if (fixedScale) {
                    f = 1.0f;
                } else {
                    // Scale runs from 1.0 at progress 0 down to amount at progress 1. For example,
                    // amount 0.9 with progress 1 gives range 0.1 and scale 0.9, while progress 0.5
                    // gives 0.95.
                    float range = 1.0f - amount;
                    f = 1.0f - ((Number) progress.getValue()).floatValue() * range;
                }
                layer.setScaleX(f);
                layer.setScaleY(f);
                // Alpha fades whatever active is, reaching 0.85 at progress 1.
                layer.setAlpha(1.0f - ((Number) progress.getValue()).floatValue() * 0.15f);
                return Unit.INSTANCE;
            }
            default: {
                DrawScope drawScope = (DrawScope) obj;
                TileState state = (TileState) this.target;
                if (this.active) {
                    ComposeCalls.drawRect(drawScope, ComposeCalls.copy(AppTheme.current().outline(), state.emphasized ? 0.4f : 0.25f));
                }
                // Drawn after the outline rectangle, so it paints over it, and the gradient below
                // paints over both.
                ComposeCalls.drawRect(drawScope, ComposeCalls.copy(AppTheme.current().surface(), amount));
                if (state.shaded) {
                    Color[] colors = new Color[2];
                    long shade = ComposeCalls.copy(ColorKt.Color(0xFFFFFFFFL), 0.1f);
                    colors[0] = ComposeCalls.box(shade);
                    long transparent = ColorKt.Color(0L);
                    colors[1] = ComposeCalls.box(transparent);
                    ComposeCalls.drawRect(drawScope, ComposeCalls.verticalGradient(ArraysKt.asList(colors)));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
