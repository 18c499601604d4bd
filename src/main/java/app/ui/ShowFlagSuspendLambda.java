package app.ui;

import continuations.ContinuationRef;
import core.UnitValue;
import coroutines.SuspendBlock;
import functions.ComposeFunction2;
import intrinsics.CoroutineState;
import runtime.StateCell;
import scopes.TaskScope;
import util.Helpers;

// Suspend block that sets the captured flag state to true.
public final class ShowFlagSuspendLambda extends SuspendBlock implements ComposeFunction2 {
    public final StateCell flag;
    public ShowFlagSuspendLambda(StateCell flag, ContinuationRef completion) {
        super(2, completion);
        this.flag = flag;
    }
    @Override public final ContinuationRef create(Object value, ContinuationRef completion) {
        return new ShowFlagSuspendLambda(flag, completion);
    }
    /**
     * Builds a fresh copy bound to the given continuation and runs it straight away. The body
     * never suspends, so this always returns Unit.
     */
    @Override public final Object invoke(Object p1, Object p2) {
        ShowFlagSuspendLambda r = (ShowFlagSuspendLambda) create((TaskScope) p1, (ContinuationRef) p2);
        UnitValue unit = UnitValue.INSTANCE;
        r.invokeSuspend(unit);
        return unit;
    }
    /**
     * A failed resume result is rethrown before the state is touched; only a success sets the flag
     * to true.
     */
    @Override public final Object invokeSuspend(Object result) {
        CoroutineState coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED;
        Helpers.throwOnFailure(result);
        flag.setValue(Boolean.TRUE);
        return UnitValue.INSTANCE;
    }
}
