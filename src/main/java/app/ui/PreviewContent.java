/*
 * Two shared singletons draw preview content when invoked with a composer and an int flag. Kind 0
 * draws through s.p_2.a, using a modifier chain with the theme outline at half alpha and the
 * primary text color. Any other kind draws the search icon tinted with the theme icon tint. Both
 * return E1.H_2.a.
 */
package app.ui;

public final class PreviewContent implements R1.e_2 {
    public static final PreviewContent iconPreview = new PreviewContent(0);
    public static final PreviewContent altIconPreview = new PreviewContent(1);
    public final int kind;

    public PreviewContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        E1.H_2 h2 = E1.H_2.a;
        switch (this.kind) {
            case 0:
                L.m_2 composer = (L.m_2) obj;
                // When the flag's low two bits equal 2 and composerImpl.B() is true, P() is called
                // and nothing is drawn. For example, a flag of 6 qualifies and 7 does not.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    L.q_2 composerImpl = (L.q_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.P();
                        return h2;
                    }
                }
                s.p_2.a(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.j(androidx.compose.foundation.layout.a_2.j(X.q_2.Companion, 0.0f, Sizes.radiusSmall(), 1), 36, 5), e0.B_2.b(AppTheme.current().outline, 0.5f), Palette.textPrimary()), composer, 0);
                return h2;
            default:
                L.m_2 iconComposer = (L.m_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    L.q_2 iconComposerImpl = (L.q_2) iconComposer;
                    if (iconComposerImpl.B()) {
                        iconComposerImpl.P();
                        return h2;
                    }
                }
                E1.r_2 iconsLazy = RoundedIcons.registryKeyA;
                Components.Icon(RoundedIcons.getSearch(), null, null, AppTheme.current().iconTint, 0.0f, iconComposer, 48, 20);
                return h2;
        }
    }
}
