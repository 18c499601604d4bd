/*
 * Paints three soft colour blobs behind a composable and moves them in a loop as the phase in
 * state changes: the phase becomes an angle, and each blob's position swings around a fixed point
 * given as fractions of the draw area's width and height.
 */
package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import app.ui.AppTheme;
import app.ui.ComposeCalls;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ListCallbackDispatch implements Function1 {
    // Selects which one-argument function this instance runs.
    public final int kind;
    public final State state;

    /**
     * state comes first and kind second. Every kind draws the aurora (AuroraBackground's
     * drawBehind) at the phase that state holds.
     */
    public ListCallbackDispatch(State state, int kind) { this.kind = kind; this.state = state; }

    @Override public Object invoke(Object value) {
        int fn = this.kind;
        switch (fn) {
            default: {
                DrawScope scope = (DrawScope) value;
                // Each unit of phase is one full turn of 2π radians; a phase of 0.25, for example,
                // gives π/2, where sin is 1 and cos is 0.
                float angle = ((Number) this.state.getValue()).floatValue() * 2f * (float) Math.PI;
                float width = ComposeCalls.width(scope);
                float height = ComposeCalls.height(scope);
                // At phase 0.25 this blob's first two numbers come to 0.35 × width and 0.1 ×
                // height, and its size is 0.95 × width.
                NotesKitKt.auroraBlobPaint(scope, AppTheme.current().primary(), ((float) Math.sin(angle) * 0.15f + 0.2f) * width, ((float) Math.cos(angle) * 0.07f + 0.1f) * height, width * 0.95f, 0.22f);
                NotesKitKt.auroraBlobPaint(scope, AppTheme.current().secondary(), ((float) Math.cos(angle) * 0.08f + 0.9f) * width, ((float) Math.sin(angle) * 0.1f + 0.5f) * height, width * 0.8f, 0.13f);
                // This blob takes sin of twice the angle, so its horizontal position cycles twice
                // per turn while its vertical one cycles once.
                NotesKitKt.auroraBlobPaint(scope, AppTheme.current().live(), ((float) Math.sin(angle * 2f) * 0.1f + 0.3f) * width, ((float) Math.cos(angle) * 0.04f + 0.98f) * height, width * 0.7f, 0.08f);
                return Unit.INSTANCE;
            }
        }
    }
}
