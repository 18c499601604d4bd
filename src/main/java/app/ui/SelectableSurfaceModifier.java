package app.ui;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.foundation.interaction.HoverInteractionKt;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.collections.ArraysKt;
import kotlin.ranges.RangesKt;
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
        DurationBasedAnimationSpec defaultSpec;
        Brush brushForTintStyle;
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                Composer composerImpl = composer;
                composerImpl.startReplaceGroup(-1303355223);
                State stateCollectIsHoveredAsState = HoverInteractionKt.collectIsHoveredAsState((InteractionSource) this.source, composerImpl, 0);
                long j = AppTheme.current().accent();
                // The highlight is visible only while hovered and selected. Otherwise the target
                // is fully transparent, so the colour still animates out instead of vanishing.
                float f = (((Boolean) stateCollectIsHoveredAsState.getValue()).booleanValue() && this.selected) ? 0.7f : 0.0f;
                // Hovering in uses the slow spec and hovering out the fast one, so the highlight
                // fades in gently and clears quickly.
                if (((Boolean) stateCollectIsHoveredAsState.getValue()).booleanValue()) {
                    CubicBezierEasing interactionRipple = MotionSpecs.easeOut;
                    defaultSpec = Animations.slowSpec();
                } else {
                    CubicBezierEasing interactionRipple2 = MotionSpecs.easeOut;
                    defaultSpec = Animations.fastSpec();
                }
                State stateAnimateColor = ComposeCalls.animateColor(ComposeCalls.copy(j, f), defaultSpec, "ds-cl-hi", composerImpl, 384);
                composerImpl.startReplaceGroup(-1587520606);
                // The draw block is rebuilt only when the animated state object changes, not on
                // every frame of the animation.
                boolean zChanged = composerImpl.changed(stateAnimateColor);
                Object objRememberedValue = composerImpl.rememberedValue();
                if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new DrawAction(stateAnimateColor, 1);
                    composerImpl.updateRememberedValue(objRememberedValue);
                }
                Function1 drawBlock = (Function1) objRememberedValue;
                // This closes the group opened for the remembered draw block, and the next end
                // closes the outer group, so starts and ends stay balanced.
                composerImpl.endReplaceGroup();
                Modifier modifierA = DrawModifierKt.drawBehind(modifier, drawBlock);
                composerImpl.endReplaceGroup();
                return modifierA;
            default:
                Modifier modifier2 = (Modifier) obj;
                Composer composer2 = (Composer) obj2;
                ((Number) obj3).intValue();
                Composer composerImpl2 = composer2;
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
                    boolean z = AppTheme.current().isDark();
                    int iClamp = RangesKt.coerceIn(i, 0, 2);
                    long jBlend;
                    if (iClamp == 0) {
                        jBlend = AppTheme.current().surface();
                    } else if (iClamp == 1) {
                        jBlend = z ? AppTheme.current().accent() : AppTheme.current().surface();
                    } else {
                        jBlend = z ? ComposeCalls.lerp(AppTheme.current().accent(), AppTheme.current().secondary(), 0.065f) : AppTheme.current().background();
                    }
                    // Comparison colour for the same level; an outline is drawn when both match
                    boolean z2 = AppTheme.current().isDark();
                    int iClamp2 = RangesKt.coerceIn(i, 0, 2);
                    long j2;
                    if (iClamp2 == 0) {
                        j2 = AppTheme.current().background();
                    } else if (iClamp2 == 1) {
                        j2 = z2 ? AppTheme.current().surface() : AppTheme.current().background();
                    } else {
                        j2 = z2 ? AppTheme.current().accent() : AppTheme.current().surface();
                    }
                    boolean zC = ComposeCalls.same(jBlend, j2);
                    long j3 = AppTheme.current().outline();
                    Modifier modifierA2 = ComposeCalls.background(ClipKt.clip(modifier2, shape), jBlend, RectangleShapeKt.getRectangleShape());
                    // The outline is added only when the fill and the comparison colour match.
                    // Otherwise an empty modifier keeps the chain unchanged.
                    Modifier modifierBackground = zC ? ComposeCalls.border(Modifier.Companion, 0.0f, j3, shape) : Modifier.Companion;
                    Modifier modifierThen = modifierA2.then(modifierBackground);
                    // These three ends close the groups opened for this branch, the theme check
                    // and the whole call, in that order.
                    composerImpl2.endReplaceGroup();
                    composerImpl2.endReplaceGroup();
                    composerImpl2.endReplaceGroup();
                    modifierThen$default = modifierThen;
                } else {
                    // This branch closes the theme-check group here, so only the outer group and
                    // the draw-block group remain open below.
                    composerImpl2.endReplaceGroup();
                    ThemeSpec themeColorsA = AppTheme.current();
                    Modifier modifierBorder = modifier2;
                    // Selection raises the overlay alpha to at least 0.85. For example, 0.4
                    // becomes 0.85, while 0.9 stays 0.9.
                    float fMax = this.selected ? Math.max(themeColorsA.overlayAlpha, 0.85f) : themeColorsA.overlayAlpha;
                    long j4 = AppTheme.current().iconTint();
                    // Styles 1 and 2 use two equal stops, so the border looks uniform. Style 3 and
                    // the default use three stops with differing alphas.
                    switch (themeColorsA.borderStyle) {
                        case 1:
                            brushForTintStyle = ComposeCalls.linearGradient(ArraysKt.asList(new Color[]{ComposeCalls.box(ComposeCalls.copy(j4, 0.7f)), ComposeCalls.box(ComposeCalls.copy(j4, 0.7f))}));
                            break;
                        case 2:
                            brushForTintStyle = ComposeCalls.linearGradient(ArraysKt.asList(new Color[]{ComposeCalls.box(AppTheme.current().outline()), ComposeCalls.box(AppTheme.current().outline())}));
                            break;
                        case 3:
                            long base = ColorKt.Color(0xFFFFFFFFL);
                            brushForTintStyle = ComposeCalls.linearGradient(ArraysKt.asList(new Color[]{ComposeCalls.box(ComposeCalls.copy(base, 0.28f)), ComposeCalls.box(ComposeCalls.copy(base, 0.06f)), ComposeCalls.box(ComposeCalls.copy(base, 0.14f))}));
                            break;
                        default:
                            brushForTintStyle = ComposeCalls.linearGradient(ArraysKt.asList(new Color[]{ComposeCalls.box(ComposeCalls.copy(j4, 0.5f)), ComposeCalls.box(AppTheme.current().outline()), ComposeCalls.box(ComposeCalls.copy(j4, 0.14f))}));
                            break;
                    }
                    // This is applied before the clip, so the clip is added after it in the chain.
                    if (themeColorsA.elevated) {
                        modifierBorder = ComposeCalls.shadow(modifierBorder, 2, (Shape) this.source, false, ColorKt.Color(857414167), ColorKt.Color(857414167));
                    }
                    Modifier modifierClipped = ClipKt.clip(modifierBorder, shape);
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
                    composerImpl2.endReplaceGroup();
                    Modifier modifierDrawn = DrawModifierKt.drawBehind(modifierClipped, drawBlock2);
                    float borderWidth = Spacing.small();
                    // The border comes after the draw block, so it paints over the overlay.
                    modifierThen$default = ComposeCalls.border(modifierDrawn, borderWidth, brushForTintStyle, shape);
                    composerImpl2.endReplaceGroup();
                }
                return modifierThen$default;
        }
    }
}
