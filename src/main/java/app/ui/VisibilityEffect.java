/*
 * Runs as a coroutine body that keeps a MutableState in step with a sheet's current value and
 * gives haptic feedback when the sheet shows. create makes a fresh instance bound to a new
 * continuation for each launch. invoke creates one and runs its body at once. The body never
 * suspends: it makes one comparison and at most one update, then returns Unit.
 */
package app.ui;

import android.view.View;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Copies the sheet state's value into shown and triggers a haptic when the state changes to
 * anything other than Hidden.
 */
public final class VisibilityEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View $view;
    public final MutableState $shown;
    public final SheetState $state;

    public VisibilityEffect(SheetState state, View view, MutableState shown, Continuation continuation) {
        super(2, continuation);
        this.$state = state;
        this.$view = view;
        this.$shown = shown;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VisibilityEffect(this.$state, this.$view, this.$shown, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The returned value of invokeSuspend is not checked. invoke always reports Unit.
        VisibilityEffect visibilityEffect = (VisibilityEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        visibilityEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine is resumed with a failed Result, this rethrows that failure before any
        // state is read.
        ResultKt.throwOnFailure(obj);
        SheetValue current = this.$state.getCurrentValue();
        // Equal values make this a no-op, with no write and no haptic. Example: shown Hidden and
        // sheet Expanded sets shown to Expanded and fires the haptic. Shown Expanded and sheet
        // Hidden sets shown to Hidden with no haptic.
        if (current != this.$shown.getValue()) {
            // getCurrentValue() is read again here, so the stored value is the one current at this
            // point.
            this.$shown.setValue(this.$state.getCurrentValue());
            if (this.$state.getCurrentValue() != SheetValue.Hidden) {
                Components.performHaptic(this.$view);
            }
        }
        return Unit.INSTANCE;
    }
}
