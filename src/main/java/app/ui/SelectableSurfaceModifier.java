/*
 * Builds a Compose modifier for a surface, as a three-argument function that takes a Modifier, a
 * Composer and an int, with the behaviour picked by kind. Kind 0 reads source as an
 * InteractionSource and draws an animated accent highlight behind the content while it is hovered
 * and selected. Any other kind reads source as a Shape. Under the clarity theme it fills the shape
 * with a colour chosen by surface level. Otherwise it clips the shape, may add a shadow, paints a
 * theme overlay and strokes a brush border. Each branch closes every replace group it opens before
 * it returns.
 */
package app.ui;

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
    /**
     * Zero selects the hover highlight; every other value selects the shaped surface.
     */
    public final int kind;
    /**
     * The cast is unchecked, so a source of the wrong type for its kind throws ClassCastException
     * when invoked.
     */
    public final Object source;
    public final boolean selected;

    public SelectableSurfaceModifier(int kind, Object source, boolean selected) {
        this.kind = kind;
        this.source = source;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier result;
        DurationBasedAnimationSpec defaultSpec;
        Brush borderBrush;
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                // Closed by the endReplaceGroup just before the return, so both group calls must
                // stay paired.
                composer.startReplaceGroup(-1303355223);
                State hovered = HoverInteractionKt.collectIsHoveredAsState((InteractionSource) this.source, composer, 0);
                long accent = AppTheme.current().accent();
                // Alpha is 0.7 only when hovered and selected, so an unselected item animates
                // towards a fully transparent accent.
                float targetAlpha = (((Boolean) hovered.getValue()).booleanValue() && this.selected) ? 0.7f : 0.0f;
                // The spec is picked on each recomposition, so a change to hovered animates with
                // the slow spec and a change away from it uses the fast spec.
                if (((Boolean) hovered.getValue()).booleanValue()) {
                    defaultSpec = Animations.slowSpec();
                } else {
                    defaultSpec = Animations.fastSpec();
                }
                State highlight = ComposeCalls.animateColor(ComposeCalls.copy(accent, targetAlpha), defaultSpec, "ds-cl-hi", composer, 384);
                composer.startReplaceGroup(-1587520606);
                // The draw block is reused across recompositions and rebuilt only when the
                // highlight State instance changes.
                boolean zChanged = composer.changed(highlight);
                Object objRememberedValue = composer.rememberedValue();
                if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new DrawAction(highlight, 1);
                    composer.updateRememberedValue(objRememberedValue);
                }
                Function1 drawBlock = (Function1) objRememberedValue;
                composer.endReplaceGroup();
                Modifier modifierA = DrawModifierKt.drawBehind(modifier, drawBlock);
                composer.endReplaceGroup();
                return modifierA;
            default:
                Modifier modifier2 = (Modifier) obj;
                Composer composer2 = (Composer) obj2;
                ((Number) obj3).intValue();
                composer2.startReplaceGroup(-424586713);
                composer2.startReplaceGroup(-2110224097);
                boolean zIsClarityTheme = ActionMenus.isClarityTheme();
                Shape shape = (Shape) this.source;
                if (zIsClarityTheme) {
                    composer2.startReplaceGroup(116975965);
                    // Selection lifts the ambient level by one and the result is capped at 2, e.g.
                    // ambient 2 plus selected gives 3, stored as 2.
                    int level = ((Number) composer2.consume(Animations.surfaceLevel)).intValue() + (this.selected ? 1 : 0);
                    if (level > 2) {
                        level = 2;
                    }
                    // Fill colour for the clamped level
                    boolean dark = AppTheme.current().isDark();
                    // coerceIn also lifts a negative ambient level to 0, which the cap above does
                    // not handle.
                    int iClamp = RangesKt.coerceIn(level, 0, 2);
                    long fill;
                    if (iClamp == 0) {
                        fill = AppTheme.current().surface();
                    } else if (iClamp == 1) {
                        fill = dark ? AppTheme.current().accent() : AppTheme.current().surface();
                    } else {
                        // At the top level a dark theme mixes 6.5% of the secondary colour into
                        // the accent.
                        fill = dark ? ComposeCalls.lerp(AppTheme.current().accent(), AppTheme.current().secondary(), 0.065f) : AppTheme.current().background();
                    }
                    // Comparison colour for the same level; an outline is drawn when both match
                    boolean dark2 = AppTheme.current().isDark();
                    int iClamp2 = RangesKt.coerceIn(level, 0, 2);
                    long comparison;
                    if (iClamp2 == 0) {
                        comparison = AppTheme.current().background();
                    } else if (iClamp2 == 1) {
                        comparison = dark2 ? AppTheme.current().surface() : AppTheme.current().background();
                    } else {
                        comparison = dark2 ? AppTheme.current().accent() : AppTheme.current().surface();
                    }
                    // At level 0, for example, the fill is surface and the comparison is
                    // background, so an outline appears only when the theme gives both the same
                    // colour.
                    boolean sameColor = ComposeCalls.same(fill, comparison);
                    long outlineColor = AppTheme.current().outline();
                    // The background is drawn as a rectangle and the preceding clip gives it the
                    // shape.
                    Modifier filled = ComposeCalls.background(ClipKt.clip(modifier2, shape), fill, RectangleShapeKt.getRectangleShape());
                    Modifier outline = sameColor ? ComposeCalls.border(Modifier.Companion, 0.0f, outlineColor, shape) : Modifier.Companion;
                    Modifier modifierThen = filled.then(outline);
                    // These three calls close the clarity group, the inner theme group and the
                    // outer group, in that order.
                    composer2.endReplaceGroup();
                    composer2.endReplaceGroup();
                    composer2.endReplaceGroup();
                    result = modifierThen;
                } else {
                    // This closes only the inner group; the outer group stays open until the end
                    // of this branch.
                    composer2.endReplaceGroup();
                    ThemeSpec theme = AppTheme.current();
                    Modifier shadowed = modifier2;
                    // Selection raises the overlay alpha to at least 0.85, e.g. a theme value of
                    // 0.6 becomes 0.85, while 0.9 stays 0.9.
                    float overlayAlpha = this.selected ? Math.max(theme.overlayAlpha, 0.85f) : theme.overlayAlpha;
                    long tint = AppTheme.current().iconTint();
                    // Style 1 uses flat tint at 70%, style 2 uses the flat outline colour, style 3
                    // uses an opaque white gradient at 28%, 6% and 14%, and any other value blends
                    // tint at 50%, then outline, then tint at 14%.
                    switch (theme.borderStyle) {
                        case 1:
                            borderBrush = ComposeCalls.linearGradient(ArraysKt.asList(new Color[]{ComposeCalls.box(ComposeCalls.copy(tint, 0.7f)), ComposeCalls.box(ComposeCalls.copy(tint, 0.7f))}));
                            break;
                        case 2:
                            borderBrush = ComposeCalls.linearGradient(ArraysKt.asList(new Color[]{ComposeCalls.box(AppTheme.current().outline()), ComposeCalls.box(AppTheme.current().outline())}));
                            break;
                        case 3:
                            long base = ColorKt.Color(0xFFFFFFFFL);
                            borderBrush = ComposeCalls.linearGradient(ArraysKt.asList(new Color[]{ComposeCalls.box(ComposeCalls.copy(base, 0.28f)), ComposeCalls.box(ComposeCalls.copy(base, 0.06f)), ComposeCalls.box(ComposeCalls.copy(base, 0.14f))}));
                            break;
                        default:
                            borderBrush = ComposeCalls.linearGradient(ArraysKt.asList(new Color[]{ComposeCalls.box(ComposeCalls.copy(tint, 0.5f)), ComposeCalls.box(AppTheme.current().outline()), ComposeCalls.box(ComposeCalls.copy(tint, 0.14f))}));
                            break;
                    }
                    if (theme.elevated) {
                        // The shadow comes before the clip in the chain.
                        shadowed = ComposeCalls.shadow(shadowed, 2, shape, false, ColorKt.Color(857414167), ColorKt.Color(857414167));
                    }
                    Modifier modifierClipped = ClipKt.clip(shadowed, shape);
                    composer2.startReplaceGroup(-2110194181);
                    // The constant false is tracked because it is also the first argument of the
                    // remembered draw lambda.
                    boolean zChangedFlag = composer2.changed(false);
                    // The bitwise OR makes every changed call run on every composition, so the
                    // composer's slot comparisons stay in the same order.
                    boolean zChangedAny = composer2.changedInstance(theme) | zChangedFlag | composer2.changed(overlayAlpha);
                    Object objRememberedValue2 = composer2.rememberedValue();
                    if (zChangedAny || objRememberedValue2 == Composer.Companion.getEmpty()) {
                        // The lambda captures the theme and the computed overlay alpha, so a
                        // change to either rebuilds it.
                        objRememberedValue2 = new ThemeDrawLambda(false, theme, overlayAlpha);
                        composer2.updateRememberedValue(objRememberedValue2);
                    }
                    Function1 drawBlock2 = (Function1) objRememberedValue2;
                    composer2.endReplaceGroup();
                    Modifier modifierDrawn = DrawModifierKt.drawBehind(modifierClipped, drawBlock2);
                    float borderWidth = Spacing.small();
                    // The border goes outside the drawn overlay, with its width taken from the
                    // small spacing value.
                    result = ComposeCalls.border(modifierDrawn, borderWidth, borderBrush, shape);
                    // This closes the outer group opened at the start of this kind.
                    composer2.endReplaceGroup();
                }
                return result;
        }
    }
}
