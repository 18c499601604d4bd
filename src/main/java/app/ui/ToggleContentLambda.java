/*
 * Acts as the body of an animated-content block keyed on a boolean and composes one of two
 * captured slots: whenTrue when the state is true, whenFalse otherwise. Each slot receives the
 * Composer and 0 as its changed value.
 */
package app.ui;

import kotlin.Unit;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function4;

public final class ToggleContentLambda implements Function4 {
    public final ComposableLambda whenTrue;

    public final ComposableLambda whenFalse;

    public ToggleContentLambda(ComposableLambda whenTrue, ComposableLambda whenFalse) {
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
        AnimatedContentScope rememberToggleTransition = (AnimatedContentScope) arg0;
        // A second argument that is not a Boolean throws ClassCastException here.
        boolean enabled = ((Boolean) arg1).booleanValue();
        Composer it = (Composer) arg2;
        ((Number) arg3).intValue();
        // Each branch starts its own keyed group and ends it. Keep the keys distinct and the pairs
        // balanced.
        if (enabled) {
            it.startReplaceGroup(48640024);
            whenTrue.invoke(it, 0);
            it.endReplaceGroup();
        } else {
            it.startReplaceGroup(48640470);
            whenFalse.invoke(it, 0);
            it.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
