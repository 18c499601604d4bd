package app.ui;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SelectableSurfaceModifier implements Function3 {
    public final int kind;
    public final Object source;
    public final boolean selected;

    /**
     * The kind chooses the behaviour: 0 expects an InteractionSource as the source, and any other
     * value expects a Shape.
     */
    public SelectableSurfaceModifier(int i, Object selectableSurface, boolean z) {
        this.kind = i;
        this.source = selectableSurface;
        this.selected = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifierThen$default;
        n.D_2 defaultSpec;
        e0.V_2 brushForTintStyle;
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(-1303355223);
                State stateCollectIsHoveredAsState = U.a_2.x((InteractionSource) this.source, composerImpl, 0);
                long j = AppTheme.colors().accent;
                // The highlight is visible only while hovered and selected. Otherwise the target
                // is fully transparent, so the colour still animates out instead of vanishing.
                float f = (((Boolean) stateCollectIsHoveredAsState.getValue()).booleanValue() && this.selected) ? 0.7f : 0.0f;
                // Hovering in uses the slow spec and hovering out the fast one, so the highlight
                // fades in gently and clears quickly.
                if (((Boolean) stateCollectIsHoveredAsState.getValue()).booleanValue()) {
                    n.A_2 interactionRipple = MotionSpecs.easeOut;
                    defaultSpec = Animations.slowSpec();
                } else {
                    n.A_2 interactionRipple2 = MotionSpecs.easeOut;
                    defaultSpec = Animations.fastSpec();
                }
                State stateAnimateColor = m.W_2.a(Color.b(j, f), defaultSpec, "ds-cl-hi", composerImpl, 384, 8);
                composerImpl.startReplaceGroup(-1587520606);
                // The draw block is rebuilt only when the animated state object changes, not on
                // every frame of the animation.
                boolean zChanged = composerImpl.changed(stateAnimateColor);
                Object objRememberedValue = composerImpl.rememberedValue();
                if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new StateDrawLambda(stateAnimateColor, 1);
                    composerImpl.updateRememberedValue(objRememberedValue);
                }
                Function1 drawBlock = (Function1) objRememberedValue;
                // This closes the group opened for the remembered draw block, and the next end
                // closes the outer group, so starts and ends stay balanced.
                composerImpl.end(false);
                Modifier modifierA = androidx.compose.ui.draw.a_2.a(modifier, drawBlock);
                composerImpl.end(false);
                return modifierA;
            default:
                Modifier modifier2 = (Modifier) obj;
                Composer composer2 = (Composer) obj2;
                ((Number) obj3).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                composerImpl2.startReplaceGroup(-424586713);
                composerImpl2.startReplaceGroup(-2110224097);
                boolean zIsClarityTheme = ActionMenus.isClarityTheme();
                Shape shape = (Shape) this.source;
                if (zIsClarityTheme) {
                    composerImpl2.startReplaceGroup(116975965);
                    // The level is the consumed transition value plus one when selected, capped at
                    // 2. For example, 2 + 1 = 3 becomes 2. Negative sums are raised to 0 by the
                    // clamps below.
                    int i = ((Number) composerImpl2.consume(Animations.defaultTransition)).intValue() + (this.selected ? 1 : 0);
                    if (i > 2) {
                        i = 2;
                    }
                    // Fill colour for the clamped level
                    boolean z = AppTheme.colors().isDark;
                    int iClamp = U.a_2.v(i, 0, 2);
                    long jBlend;
                    if (iClamp == 0) {
                        jBlend = AppTheme.colors().surface;
                    } else if (iClamp == 1) {
                        jBlend = z ? AppTheme.colors().accent : AppTheme.colors().surface;
                    } else {
                        jBlend = z ? e0.l0_2.o(0.065f, AppTheme.colors().accent, AppTheme.colors().secondary) : AppTheme.colors().background;
                    }
                    // Comparison colour for the same level; an outline is drawn when both match
                    boolean z2 = AppTheme.colors().isDark;
                    int iClamp2 = U.a_2.v(i, 0, 2);
                    long j2;
                    if (iClamp2 == 0) {
                        j2 = AppTheme.colors().background;
                    } else if (iClamp2 == 1) {
                        j2 = z2 ? AppTheme.colors().surface : AppTheme.colors().background;
                    } else {
                        j2 = z2 ? AppTheme.colors().accent : AppTheme.colors().surface;
                    }
                    boolean zC = Color.c(jBlend, j2);
                    long j3 = AppTheme.colors().outline;
                    Modifier modifierA2 = androidx.compose.foundation.a_2.a(U0.a_2.s(modifier2, shape), jBlend, e0.l0_2.a_3);
                    // The outline is added only when the fill and the comparison colour match.
                    // Otherwise an empty modifier keeps the chain unchanged.
                    Modifier modifierBackground = zC ? U.c_2.t(Modifier.Companion, 0.0f, j3, shape) : Modifier.Companion;
                    Modifier modifierThen = modifierA2.then(modifierBackground);
                    // These three ends close the groups opened for this branch, the theme check
                    // and the whole call, in that order.
                    composerImpl2.end(false);
                    composerImpl2.end(false);
                    composerImpl2.end(false);
                    modifierThen$default = modifierThen;
                } else {
                    // This branch closes the theme-check group here, so only the outer group and
                    // the draw-block group remain open below.
                    composerImpl2.end(false);
                    ThemeColors themeColorsA = AppTheme.colors();
                    Modifier modifierBorder = modifier2;
                    // Selection raises the overlay alpha to at least 0.85. For example, 0.4
                    // becomes 0.85, while 0.9 stays 0.9.
                    float fMax = this.selected ? Math.max(themeColorsA.overlayAlpha, 0.85f) : themeColorsA.overlayAlpha;
                    long j4 = AppTheme.colors().tint;
                    // Styles 1 and 2 use two equal stops, so the border looks uniform. Style 3 and
                    // the default use three stops with differing alphas.
                    switch (themeColorsA.borderStyle) {
                        case 1:
                            e0.s_2 companion = e0.t_2.Companion;
                            brushForTintStyle = e0.s_2.b(companion, F1.q_2.j0(new Color[]{new Color(Color.b(j4, 0.7f)), new Color(Color.b(j4, 0.7f))}));
                            break;
                        case 2:
                            e0.s_2 companion2 = e0.t_2.Companion;
                            brushForTintStyle = e0.s_2.b(companion2, F1.q_2.j0(new Color[]{new Color(AppTheme.colors().outline), new Color(AppTheme.colors().outline)}));
                            break;
                        case 3:
                            e0.s_2 companion3 = e0.t_2.Companion;
                            long base = Color.c;
                            brushForTintStyle = e0.s_2.b(companion3, F1.q_2.j0(new Color[]{new Color(Color.b(base, 0.28f)), new Color(Color.b(base, 0.06f)), new Color(Color.b(base, 0.14f))}));
                            break;
                        default:
                            e0.s_2 companion4 = e0.t_2.Companion;
                            brushForTintStyle = e0.s_2.b(companion4, F1.q_2.j0(new Color[]{new Color(Color.b(j4, 0.5f)), new Color(AppTheme.colors().outline), new Color(Color.b(j4, 0.14f))}));
                            break;
                    }
                    // This is applied before the clip, so the clip is added after it in the chain.
                    if (themeColorsA.elevated) {
                        modifierBorder = U.a_2.Y(modifierBorder, 2, (Shape) this.source, false, e0.l0_2.c(857414167), e0.l0_2.c(857414167));
                    }
                    Modifier modifierClipped = U0.a_2.s(modifierBorder, shape);
                    composerImpl2.startReplaceGroup(-2110194181);
                    boolean zChangedFlag = composerImpl2.changed(false);
                    // The keys mirror the arguments of the draw lambda, so it is rebuilt whenever
                    // any of them changes.
                    boolean zChangedAny = composerImpl2.changedInstance(themeColorsA) | zChangedFlag | composerImpl2.changed(fMax);
                    Object objRememberedValue2 = composerImpl2.rememberedValue();
                    if (zChangedAny || objRememberedValue2 == Composer.Companion.getEmpty()) {
                        objRememberedValue2 = new ThemeDrawLambda(false, themeColorsA, fMax);
                        composerImpl2.updateRememberedValue(objRememberedValue2);
                    }
                    Function1 drawBlock2 = (Function1) objRememberedValue2;
                    composerImpl2.end(false);
                    Modifier modifierDrawn = androidx.compose.ui.draw.a_2.a(modifierClipped, drawBlock2);
                    float borderWidth = Spacing.small;
                    // The border comes after the draw block, so it paints over the overlay.
                    modifierThen$default = modifierDrawn.then(new BorderModifierNodeElement(borderWidth, brushForTintStyle, shape));
                    composerImpl2.end(false);
                }
                return modifierThen$default;
        }
    }
}
