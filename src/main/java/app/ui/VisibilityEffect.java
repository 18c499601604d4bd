package app.ui;

import android.view.View;

/**
 * Copies the visibility state into the delegate and triggers a haptic when the state changes to
 * anything other than Hidden.
 */
public final class VisibilityEffect extends K1.i_2 implements R1.e_2 {
    public final View $view;
    public final L.j0_2 $visibility$delegate;
    public final I.b1_2 $visibilityState;

    public VisibilityEffect(I.b1_2 visibilityState, View view, L.j0_2 visibility, I1.d_2 continuation) {
        super(2, continuation);
        this.$visibilityState = visibilityState;
        this.$view = view;
        this.$visibility$delegate = visibility;
    }

    @Override
    public final I1.d_2 create(Object obj, I1.d_2 continuation) {
        return new VisibilityEffect(this.$visibilityState, this.$view, this.$visibility$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs it directly, always returning unit.
        VisibilityEffect visibilityEffect = (VisibilityEffect) create((c2.w_2) obj, (I1.d_2) obj2);
        E1.H_2 unit = E1.H_2.a;
        visibilityEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        J1.a_2 coroutineSuspended = J1.a_2.COROUTINE_SUSPENDED;
        a.a_2.U(obj);
        I.c1_2 current = this.$visibilityState.b();
        // Repeated runs with an unchanged state do nothing.
        if (current != (I.c1_2) this.$visibility$delegate.getValue()) {
            // b() is read again here, so the stored value is the one current at this point.
            this.$visibility$delegate.setValue(this.$visibilityState.b());
            if (this.$visibilityState.b() != I.c1_2.Hidden) {
                Components.performHaptic(this.$view);
            }
        }
        return E1.H_2.a;
    }
}
