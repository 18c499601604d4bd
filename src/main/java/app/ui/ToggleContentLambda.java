package app.ui;

/**
 * Shows whenTrue or whenFalse depending on the boolean second argument. Each slot is called with
 * 0.
 */
public final class ToggleContentLambda implements R1.g_2 {
    public final T.b_2 whenTrue;

    public final T.b_2 whenFalse;

    public ToggleContentLambda(T.b_2 whenTrue, T.b_2 whenFalse) {
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3) {
        m.j_2 rememberToggleTransition = (m.j_2) arg0;
        boolean enabled = ((Boolean) arg1).booleanValue();
        L.m_2 it = (L.m_2) arg2;
        ((Number) arg3).intValue();
        // Each branch opens its own keyed group and closes it with p(false). Keep the keys
        // distinct and the pairs balanced.
        if (enabled) {
            L.q_2 composer = (L.q_2) it;
            composer.V(48640024);
            whenTrue.invoke(composer, 0);
            composer.p(false);
        } else {
            L.q_2 composer = (L.q_2) it;
            composer.V(48640470);
            whenFalse.invoke(composer, 0);
            composer.p(false);
        }
        return E1.H_2.a;
    }
}
