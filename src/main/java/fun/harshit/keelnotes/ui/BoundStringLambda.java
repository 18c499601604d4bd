package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import app.ui.ComposeCalls;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Lambdas that capture {@code owner} and one callback, bound at construction. */
public final class BoundStringLambda implements Function1 {
    public final Object callback;
    public final MutableState owner;
    public final int kind;

    public BoundStringLambda(Object callback, MutableState owner, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        // callback is cast by kind: kind 0 expects a Function1 and every other kind a
        // MutableFloatState. The constructor argument must match, or invocation throws.
        switch (kind) {
            case 0:
                // The month sheet's day pick (JournalScreen): close the sheet, then select the day.
                owner.setValue(false);
                return ((Function1) callback).invoke((String) p1);
            default: {
                // The zoom dialog's image layer (MdPreview's ZoomDialog): scale and pan.
                GraphicsLayerScope layer = (GraphicsLayerScope) p1;
                float scale = ((MutableFloatState) callback).getFloatValue();
                layer.setScaleX(scale);
                layer.setScaleY(scale);
                layer.setTranslationX(ComposeCalls.offsetX(owner.getValue()));
                layer.setTranslationY(ComposeCalls.offsetY(owner.getValue()));
                return Unit.INSTANCE;
            }
        }
    }
}
