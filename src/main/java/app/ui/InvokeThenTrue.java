/*
 * The kind field picks between two branches that behave the same, so every kind gives the same
 * result. If the action throws, the exception propagates and TRUE is not returned.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped action, then returns true.
 */
public final class InvokeThenTrue implements Function0 {
    public final int kind;
    public final Function0 action;

    public InvokeThenTrue(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Boolean.TRUE;
            default:
                this.action.invoke();
                return Boolean.TRUE;
        }
    }
}
