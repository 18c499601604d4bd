/*
 * Sets the expanded flag of a MenuState to true when invoked.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 sets the menu's expanded flag to true.
 */
public final class ResetAction implements Function0 {
    public final int kind;
    /**
     * owner must be a MenuState, or invoke throws ClassCastException.
     */
    public final Object owner;

    public ResetAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ((MenuState) owner).expanded.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
