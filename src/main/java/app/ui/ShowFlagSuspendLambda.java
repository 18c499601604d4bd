/*
 * Coroutine body that sets the captured MutableState to true and completes without suspending.
 * create makes a fresh instance for each run, and every instance shares the same state object.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;


// Suspend block that sets the captured flag state to true.
public final class ShowFlagSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState flag;
    public ShowFlagSuspendLambda(MutableState flag, Continuation completion) {
        // Arity 2 matches the (CoroutineScope, Continuation) shape that invoke accepts.
        super(2, completion);
        this.flag = flag;
    }
    @Override public final Continuation create(Object value, Continuation completion) {
        return new ShowFlagSuspendLambda(flag, completion);
    }
    @Override public final Object invoke(Object p1, Object p2) {
        // A new instance is bound to the given continuation and its body runs directly. The flag
        // is therefore set before invoke returns.
        ShowFlagSuspendLambda r = (ShowFlagSuspendLambda) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        r.invokeSuspend(unit);
        return unit;
    }
    @Override public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If resumed with a failure, this rethrows it and the flag is left unchanged.
        ResultKt.throwOnFailure(result);
        flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
