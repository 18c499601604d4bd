package app.ui;

/**
 * There are two shared instances: kind 0 builds snackbar content, and any other kind takes the
 * modifier branch.
 */
public final class ComposeLambda3 implements R1.f_2 {
    public static final ComposeLambda3 contentInstance = new ComposeLambda3(0);
    public static final ComposeLambda3 modifierInstance = new ComposeLambda3(1);
    public final int kind;

    public ComposeLambda3(int i) {
        kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        E1.H_2 unit = E1.H_2.a;
        switch (this.kind) {
            case 0: {
                // Snackbar content for the given snackbar data
                I.j1_2 data = (I.j1_2) obj;
                L.m_2 composer = (L.m_2) obj2;
                int intValue = ((Number) obj3).intValue();
                // When bits 0x6 of the flags are clear, they are filled in: 4 if impl.f(data) is
                // true, else 2.
                if ((intValue & 6) == 0) {
                    intValue |= ((L.q_2) composer).f(data) ? 4 : 2;
                }
                // Skipping is considered only when the masked value is 18 (0x12): bits 0x10 and
                // 0x2 set, bit 0x1 clear. For example, 0x12 qualifies and 0x14 does not. No group
                // has been opened with V yet, so returning here leaves the groups balanced.
                if ((intValue & 0x13) == 18) {
                    L.q_2 impl = (L.q_2) composer;
                    if (impl.B()) {
                        impl.P();
                        return unit;
                    }
                }
                // Each branch opens one group with V under its own key and closes it with p(false)
                // before returning.
                if (ActionMenus.isClarityTheme()) {
                    L.q_2 impl = (L.q_2) composer;
                    impl.V(-2033503902);
                    ClaritySnackbar.render(data, impl, intValue & 0xe);
                    impl.p(false);
                } else {
                    L.q_2 impl = (L.q_2) composer;
                    impl.V(1385925370);
                    y.d_2 shape = Palette.accent();
                    long containerColor = AppTheme.colors().surface;
                    long contentColor = AppTheme.colors().onSurface;
                    long actionColor = AppTheme.colors().accent;
                    I.u1_2.b(data, androidx.compose.foundation.layout.a_2.h(X.q_2.Companion, Sizes.radiusLarge()), false, shape, containerColor,
                            contentColor, actionColor, 0L, 0L, impl, intValue & 0xe, 388);
                    impl.p(false);
                }
                return unit;
            }
            default: {
                // Modifier that animates in through a graphics layer
                X.q_2 modifier = (X.q_2) obj;
                L.m_2 composer = (L.m_2) obj2;
                ((Number) obj3).intValue();
                L.q_2 impl = (L.q_2) composer;
                // Four V calls here are matched by four p(false) calls; the last one closes the
                // outer group just before the return.
                impl.V(-495502286);
                impl.V(299425734);
                Object cached = impl.K();
                L.a0_2 empty = L.l_2.b;
                if (cached == empty) {
                    n.A_2 easing = MotionSpecs.easeOut;
                    // The progress holder is created only when the slot holds the empty marker.
                    // With skipEntrance it starts at 1.0 instead of 0.0.
                    cached = n.e_2.a(MotionSettings.skipEntrance() ? 1.0F : 0.0F);
                    impl.f0(cached);
                }
                n.d_2 progress = (n.d_2) cached;
                impl.p(false);
                impl.V(299428429);
                // The effect and the layer block are rebuilt whenever impl.h(progress) reports a
                // change, so each one captures the current progress object.
                boolean changed = impl.h(progress);
                Object effect = impl.K();
                if (changed || effect == empty) {
                    effect = new FadeInEffect(progress, null);
                    impl.f0(effect);
                }
                R1.e_2 effectBlock = (R1.e_2) effect;
                impl.p(false);
                L.d_2.f(impl, effectBlock, unit);
                impl.V(299431333);
                boolean changed2 = impl.h(progress);
                Object layer = impl.K();
                if (changed2 || layer == empty) {
                    layer = new DispatchFunction1(1, progress);
                    impl.f0(layer);
                }
                R1.c_2 layerBlock = (R1.c_2) layer;
                impl.p(false);
                X.q_2 modifier2 = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock);
                impl.p(false);
                return modifier2;
            }
        }
    }
}
