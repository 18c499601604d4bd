/*
 * Bundles ten small one-argument callbacks and selects one by caseId: an AnimatedContent
 * transition, two graphics-layer setups, five semantics blocks, a background draw and a Job lookup
 * on a coroutine context element. Each case casts its argument to the receiver type it needs. Case
 * 0 returns a ContentTransform, the last case returns a Job or null, and all other cases return
 * Unit. The instance holds nothing but caseId, so it behaves the same on every call.
 */
package app.ui;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

public final class DataFunctionAdapter implements Function1 {
    public final int caseId;

    public DataFunctionAdapter(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object arg0) {
        Unit unit = Unit.INSTANCE;
        // Ids outside 0 to 9 are not rejected. They fall through to the last case, so a wrong id
        // shows up as a cast failure there.
        switch (caseId) {
            // The fade-in gets MotionSpecs.tween(200) and the fade-out gets
            // MotionSpecs.tween(120). Alpha 0 is both the starting alpha of the fade-in and the
            // final alpha of the fade-out.
            case 0: {
                AnimatedContentTransitionScope it = (AnimatedContentTransitionScope) arg0;
                EnterTransition enter = EnterExitTransitionKt.fadeIn(MotionSpecs.tween(200), 0.0f);
                ExitTransition exit = EnterExitTransitionKt.fadeOut(MotionSpecs.tween(120), 0.0f);
                // togetherWith joins the two into a single ContentTransform, so the incoming and
                // outgoing content animate at the same time.
                return AnimatedContentKt.togetherWith(enter, exit);
            }
            case 1: {
                GraphicsLayerScope layer = (GraphicsLayerScope) arg0;
                // Both values scale with the density. For density 2, the shadow elevation gets 20
                // and the vertical translation -8.
                layer.setShadowElevation(layer.getDensity() * 10);
                // The value is negated after scaling, so the layer moves up, not down.
                layer.setTranslationY(-(layer.getDensity() * 4));
                return unit;
            }
            case 2: {
                SemanticsPropertyReceiver it = (SemanticsPropertyReceiver) arg0;
                // Gives the node a fixed content description for accessibility services.
                SemanticsPropertiesKt.setContentDescription(it, "Clear");
                return unit;
            }
            case 3: {
                SemanticsPropertyReceiver headingSemantics = (SemanticsPropertyReceiver) arg0;
                // Cases 3, 4 and 7 have identical bodies. Each marks the node as a heading.
                SemanticsPropertiesKt.heading(headingSemantics);
                return unit;
            }
            case 4: {
                SemanticsPropertyReceiver headingSemantics = (SemanticsPropertyReceiver) arg0;
                SemanticsPropertiesKt.heading(headingSemantics);
                return unit;
            }
            case 5: {
                SemanticsPropertyReceiver it = (SemanticsPropertyReceiver) arg0;
                // Case 5 leaves the semantics unchanged.
                return unit;
            }
            case 6: {
                GraphicsLayerScope layer = (GraphicsLayerScope) arg0;
                // Passes the layer to ComposeCalls.offscreen and sets nothing else here.
                ComposeCalls.offscreen(layer);
                return unit;
            }
            case 7: {
                SemanticsPropertyReceiver headingSemantics = (SemanticsPropertyReceiver) arg0;
                SemanticsPropertiesKt.heading(headingSemantics);
                return unit;
            }
            case 8: {
                // Background fill plus three radial glows for the full background style.
                DrawScope $this$drawBehind = (DrawScope) arg0;
                // The theme is read on every draw pass. If it fails either check, nothing is drawn
                // and only Unit is returned.
                ThemeSpec theme = AppTheme.current();
                if (theme.backgroundStyle == BackgroundStyle.Full && !ActionMenus.isClarityTheme()) {
                    float w = ComposeCalls.width($this$drawBehind);
                    float h = ComposeCalls.height($this$drawBehind);
                    // The base layer comes first: a vertical gradient over the theme's background
                    // colors, filling the whole area. The glows are drawn over it.
                    ComposeCalls.drawRect($this$drawBehind, ComposeCalls.verticalGradient(theme.getBackgroundColors()));
                    // Each glow runs from a tinted color to Color(0L), with its three numbers
                    // scaled from w and h. For w 1000 and h 2000 this one gets 150, 100 and 900,
                    // with primary scaled by 0.26 times glowAlpha.
                    ComposeCalls.drawRect($this$drawBehind, ComposeCalls.radialGradient(ArraysKt.asList(new Color[]{ComposeCalls.box(ComposeCalls.copy(theme.primary(), 0.26f * theme.glowAlpha)), ComposeCalls.box(ColorKt.Color(0L))}), 0.15f * w, 0.05f * h, 0.9f * w));
                    // Second glow uses secondary scaled by 0.12 times glowAlpha. For w 1000 and h
                    // 2000 its numbers are 950, 900 and 800.
                    ComposeCalls.drawRect($this$drawBehind, ComposeCalls.radialGradient(ArraysKt.asList(new Color[]{ComposeCalls.box(ComposeCalls.copy(theme.secondary(), 0.12f * theme.glowAlpha)), ComposeCalls.box(ColorKt.Color(0L))}), 0.95f * w, 0.45f * h, 0.8f * w));
                    // Third glow reads palette entry 6 as an ARGB value, so the palette needs an
                    // entry at that index.
                    ComposeCalls.drawRect($this$drawBehind, ComposeCalls.radialGradient(ArraysKt.asList(new Color[]{ComposeCalls.box(ComposeCalls.copy(ComposeCalls.argb(theme.getPalette().get(6)), 0.13f * theme.glowAlpha)), ComposeCalls.box(ColorKt.Color(0L))}), 0.3f * w, 0.95f * h, 0.85f * w));
                }
                return unit;
            }
            default: {
                // Id 9 and every higher id land here.
                CoroutineContext.Element it = (CoroutineContext.Element) arg0;
                // Returns null instead of throwing when the argument is not a Job.
                return it instanceof Job ? (Job) it : null;
            }
        }
    }
}
