package app.ui;

/**
 * caseId picks the body. content is a slot for ids 0 to 3 and a text style for higher ids.
 */
public final class ScopedContentLambda implements R1.f_2 {
    public final int caseId;

    public final Object content;

    public ScopedContentLambda(int caseId, Object content) {
        this.caseId = caseId;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        switch (caseId) {
            case 0: {
                s.u_2 $this$AnimatedContent = (s.u_2) arg0;
                L.m_2 it = (L.m_2) arg1;
                int changed = ((Number) arg2).intValue();
                // When the low two bits are clear, the scope state is computed here: 4 if f
                // reports it, otherwise 2.
                if ((changed & 6) == 0) {
                    changed |= ((L.q_2) it).f($this$AnimatedContent) ? 4 : 2;
                }
                // The body runs unless the masked bits equal 18 and B() is true. In that case P()
                // is called instead.
                if ((changed & 19) != 18 || !((L.q_2) it).B()) {
                    // Provides the available width, rounded down to a multiple of 8.
                    L.A_2 widthLocal = Layouts.LocalWidthBucket;
                    s.v_2 constraints = (s.v_2) $this$AnimatedContent;
                    // Example: a width of 203.7 truncates to 203 and buckets to 200.
                    L.d_2.a(widthLocal.a((((int) constraints.a()) / 8) * 8), T.h_2.c(-1319271991, new AnimatedScopeContent((T.b_2) this.content, 0, constraints), it), it, 56);
                } else {
                    ((L.q_2) it).P();
                }
                return E1.H_2.a;
            }
            case 1: {
                s.s_2 scope = (s.s_2) arg0;
                L.m_2 it = (L.m_2) arg1;
                // Same skip rule as case 0, using mask 17 and value 16.
                if ((((Number) arg2).intValue() & 17) != 16 || !((L.q_2) it).B()) {
                    ((T.b_2) this.content).invoke(it, 0);
                } else {
                    ((L.q_2) it).P();
                }
                return E1.H_2.a;
            }
            case 2: {
                s.s_2 scope = (s.s_2) arg0;
                L.m_2 it = (L.m_2) arg1;
                if ((((Number) arg2).intValue() & 17) != 16 || !((L.q_2) it).B()) {
                    ((T.b_2) this.content).invoke(it, 0);
                } else {
                    ((L.q_2) it).P();
                }
                return E1.H_2.a;
            }
            case 3: {
                s.z_2 scope = (s.z_2) arg0;
                L.m_2 it = (L.m_2) arg1;
                if ((((Number) arg2).intValue() & 17) != 16 || !((L.q_2) it).B()) {
                    L.d_2.a(Animations.defaultTransition.a(1), T.h_2.c(1971034982, new ContentWrapper((T.b_2) this.content, 0), it), it, 56);
                } else {
                    ((L.q_2) it).P();
                }
                return E1.H_2.a;
            }
            default: {
                // Adds a border to the modifier while it holds focus.
                X.q_2 covering = (X.q_2) arg0;
                L.m_2 it = (L.m_2) arg1;
                ((Number) arg2).intValue();
                L.q_2 composer = (L.q_2) it;
                // Two groups are opened here and each is closed by a p(false) call. Keep the opens
                // and closes balanced.
                composer.V(-74270857);
                composer.V(520808966);
                Object rememberedFocusState = composer.K();
                L.a0_2 empty = L.l_2.b;
                // The focus state is created once with false and stored via f0. Later passes reuse
                // what K returns.
                if (rememberedFocusState == empty) {
                    rememberedFocusState = L.d_2.M(Boolean.FALSE, L.a0_2.g);
                    composer.f0(rememberedFocusState);
                }
                L.j0_2 focusState = (L.j0_2) rememberedFocusState;
                Object rememberedOnRestoreFocus = C.l_2.e(composer, false, 520810845);
                if (rememberedOnRestoreFocus == empty) {
                    // The restore handler is built once around this focus state and then reused.
                    rememberedOnRestoreFocus = new StateUpdateLambda(focusState, 1);
                    composer.f0(rememberedOnRestoreFocus);
                }
                R1.c_2 onRestoreFocus = (R1.c_2) rememberedOnRestoreFocus;
                composer.p(false);
                X.q_2 composed = androidx.compose.ui.focus.a_2.b(covering, onRestoreFocus);
                // When unfocused, X.q_2.Companion is appended, so no border is added.
                X.q_2 result = composed.i(((Boolean) focusState.getValue()).booleanValue()
                        ? U.c_2.t(X.q_2.Companion, Spacing.medium, AppTheme.current().primary, (e0.r0_2) this.content)
                        : X.q_2.Companion);
                composer.p(false);
                return result;
            }
        }
    }
}
