package app.ui;

import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/**
 * Modifier that remembers an initial on or off state, animates progress from it and applies a
 * graphics layer.
 */
public final class ToggleModifier implements Function3 {
    public final long $containerColor;
    public final boolean $enabled;
    public final float $maxElevation;
    public final boolean $selected;

    public ToggleModifier(long containerColor, boolean enabled, boolean selected, float maxElevation) {
        this.$containerColor = containerColor;
        this.$enabled = enabled;
        this.$selected = selected;
        this.$maxElevation = maxElevation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        Composer composerImpl = (Composer) composer;
        // This group stays open until the final group end before return.
        composerImpl.startReplaceGroup(12323071);
        ProvidableCompositionLocal bodyLocal = Typography.bodyStyle;
        String str = (String) composerImpl.consume(bodyLocal);
        ProvidableCompositionLocal titleLocal = Typography.titleStyle;
        // Unboxing throws if this local provides null.
        boolean alwaysOn = (Boolean) composerImpl.consume(titleLocal);
        composerImpl.startReplaceGroup(-1118489220);
        // Computed once and remembered. Later changes to selected, settings or str do not change
        // it.
        Object initialState = composerImpl.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (initialState == empty) {
            boolean on;
            if (!alwaysOn) {
                CubicBezierEasing easing = MotionSpecs.easeOut;
                // On when animations are disabled, or when selected and in power-save mode, or when
                // str is non-empty and listed in EffectKeys.keys.
                on = AnimationSettings.areAnimationsDisabled()
                        || (this.$selected && AnimationSettings.isPowerSaveMode())
                        || (str.length() > 0 && EffectKeys.keys.contains(str));
            } else {
                on = true;
            }
            initialState = Boolean.valueOf(on);
            composerImpl.updateRememberedValue(initialState);
        }
        boolean initiallyOn = ((Boolean) initialState).booleanValue();
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-1118485566);
        Object rememberedProgress = composerImpl.rememberedValue();
        if (rememberedProgress == empty) {
            // Progress starts at 1 when initially on and at 0 otherwise.
            rememberedProgress = AnimatableKt.Animatable(initiallyOn ? 1.0f : 0.0f, 0.01f);
            composerImpl.updateRememberedValue(rememberedProgress);
        }
        Animatable progress = (Animatable) rememberedProgress;
        composerImpl.endReplaceGroup();
        Object density = composerImpl.consume(CompositionLocalsKt.getLocalDensity());
        // Converted with the current density. The layer block is rebuilt when this value or
        // progress changes.
        float elevationPx = ComposeCalls.toPx((Density) density, this.$maxElevation);
        Unit unit = Unit.INSTANCE;
        composerImpl.startReplaceGroup(-1118481207);
        // The effect is rebuilt when containerColor, progress, enabled or str changes. `|` makes
        // every check run.
        boolean effectChanged = composerImpl.changed(this.$containerColor) | composerImpl.changedInstance(progress) | composerImpl.changed(this.$enabled) | composerImpl.changed(str);
        Object effect = composerImpl.rememberedValue();
        if (effectChanged || effect == empty) {
            effect = Effects.toggle(initiallyOn, progress, this.$enabled, str);
            composerImpl.updateRememberedValue(effect);
        }
        Function2 effectBlock = (Function2) effect;
        composerImpl.endReplaceGroup();
        EffectsKt.LaunchedEffect(unit, effectBlock, composerImpl, 6);
        composerImpl.startReplaceGroup(-1118473769);
        boolean layerChanged = composerImpl.changedInstance(progress) | composerImpl.changed(elevationPx);
        Object layer = composerImpl.rememberedValue();
        if (layerChanged || layer == empty) {
            layer = new ToggleLayerBlock(progress, elevationPx);
            composerImpl.updateRememberedValue(layer);
        }
        Function1 layerBlock = (Function1) layer;
        composerImpl.endReplaceGroup();
        Modifier result = GraphicsLayerModifierKt.graphicsLayer(modifier, layerBlock);
        composerImpl.endReplaceGroup();
        return result;
    }
}
