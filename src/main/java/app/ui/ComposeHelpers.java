package app.ui;

public abstract class ComposeHelpers {
    static {
        Object companion = z.Y_2.Companion;
        K0.t_2.Companion.getClass();
        new z.Y_2(null, 9, 0, 123);
        new z.Y_2(null, 3, 0, 123);
    }

    /**
     * Attaches an options element that shows the menu by setting state.expanded. The element is
     * labelled "More options" and uses a fixed 0.985 factor.
     */
    public static X.q_2 withOptions(X.q_2 modifier,
                                    final MenuState state,
                                    R1.a_2 clickAction,
                                    y.d_2 dVar,
                                    String str
    ) {
        C0.k_2.Companion.getClass();
        C0.k_2 role = new C0.k_2(0);
        ResetAction showMenu = new ResetAction(0, state);
        return X.a_2.b(modifier, new OptionsMenuElement(clickAction, true, dVar, role, str, 0.985F, showMenu, "More options"));
    }

    /**
     * Applies a ToggleModifier with color 0, disabled and unselected, using the medium radius as
     * max elevation.
     */
    public static final X.q_2 withHorizontalPadding(X.q_2 modifier) {
        float radius = Sizes.radiusMedium();
        L.A_2 titleStyle = Typography.titleStyle;
        return X.a_2.b(modifier, new ToggleModifier(0L, false, false, radius));
    }

    /**
     * One MenuState per call site, created on first composition. The two V groups are closed by
     * the two p(false) calls.
     */
    public static final MenuState rememberMenuState(L.m_2 composer) {
        L.q_2 composerImpl = (L.q_2) composer;
        composerImpl.V(1063507185);
        composerImpl.V(-1992349121);
        Object remembered = composerImpl.K();
        L.m_2.Companion.getClass();
        if (remembered == L.l_2.b) {
            remembered = new MenuState();
            composerImpl.f0(remembered);
        }
        MenuState menuState = (MenuState) remembered;
        composerImpl.p(false);
        composerImpl.p(false);
        return menuState;
    }
}
