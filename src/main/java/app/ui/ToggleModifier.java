/*
 * Works as a composed-modifier factory, taking a Modifier, a Composer and an Int and returning a
 * Modifier. It remembers, in order, a one-time on/off flag and an Animatable progress that starts
 * at 1 or 0. It then launches the coroutine built by Effects.toggle and applies a graphicsLayer
 * block driven by progress and the elevation in pixels. Each remembered value sits in its own
 * replace group with a fixed key. The groups must keep their order and pairing, or the stored
 * values are matched to the wrong slots on later compositions.
 */
package app.ui;

import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.Spring;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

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
        // This group stays open until the final group end before return.
        composer.startReplaceGroup(12323071);
        // effectKey must be non-null, because its length is read when the initial state is
        // computed.
        String effectKey = (String) composer.consume(EntranceLocals.effectKey);
        // Unboxing a null startShown would throw NullPointerException.
        boolean alwaysOn = (Boolean) composer.consume(EntranceLocals.startShown);
        composer.startReplaceGroup(-1118489220);
        // Computed once and remembered. Later changes to selected, settings or effectKey do not change
        // it.
        Object initialState = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (initialState == empty) {
            boolean on;
            if (!alwaysOn) {
                // On when animations are disabled, or when selected and in power-save mode, or when
                // effectKey is non-empty and listed in EffectKeys.keys.
                on = AnimationSettings.areAnimationsDisabled()
                        || (this.$selected && AnimationSettings.isPowerSaveMode())
                        || (effectKey.length() > 0 && EffectKeys.keys.contains(effectKey));
            } else {
                // startShown forces the initial state on and skips every other check.
                on = true;
            }
            initialState = Boolean.valueOf(on);
            composer.updateRememberedValue(initialState);
        }
        boolean initiallyOn = ((Boolean) initialState).booleanValue();
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1118485566);
        Object rememberedProgress = composer.rememberedValue();
        if (rememberedProgress == empty) {
            // Example: an initially-on flag starts progress at 1.0f and an off flag starts it at
            // 0.0f. The second argument is the Animatable's visibility threshold.
            rememberedProgress = AnimatableKt.Animatable(initiallyOn ? 1.0f : 0.0f, Spring.DefaultDisplacementThreshold);
            composer.updateRememberedValue(rememberedProgress);
        }
        Animatable progress = (Animatable) rememberedProgress;
        composer.endReplaceGroup();
        Object density = composer.consume(CompositionLocalsKt.getLocalDensity());
        // maxElevation is converted with the current LocalDensity. A density change alters
        // elevationPx, and that rebuilds the layer block below.
        float elevationPx = ComposeCalls.toPx((Density) density, this.$maxElevation);
        Unit unit = Unit.INSTANCE;
        composer.startReplaceGroup(-1118481207);
        // The effect is rebuilt when containerColor, progress, enabled or effectKey changes. `|` makes
        // every check run.
        boolean effectChanged = composer.changed(this.$containerColor) | composer.changedInstance(progress) | composer.changed(this.$enabled) | composer.changed(effectKey);
        Object effect = composer.rememberedValue();
        if (effectChanged || effect == empty) {
            // initiallyOn is not among the keys because it is remembered once and never changes
            // for this call site.
            effect = Effects.toggle(initiallyOn, progress, this.$enabled, effectKey);
            composer.updateRememberedValue(effect);
        }
        Function2 effectBlock = (Function2) effect;
        composer.endReplaceGroup();
        // The effect is keyed on Unit, so it launches once when it enters composition. A rebuilt
        // effectBlock does not restart the coroutine that is already running.
        EffectsKt.LaunchedEffect(unit, effectBlock, composer, 6);
        composer.startReplaceGroup(-1118473769);
        // The layer block is rebuilt only when the progress instance or elevationPx changes. Both
        // are handed to ToggleLayerBlock, which reads progress when the layer draws.
        boolean layerChanged = composer.changedInstance(progress) | composer.changed(elevationPx);
        Object layer = composer.rememberedValue();
        if (layerChanged || layer == empty) {
            layer = new ToggleLayerBlock(progress, elevationPx);
            composer.updateRememberedValue(layer);
        }
        Function1 layerBlock = (Function1) layer;
        composer.endReplaceGroup();
        Modifier result = GraphicsLayerModifierKt.graphicsLayer(modifier, layerBlock);
        composer.endReplaceGroup();
        return result;
    }
}
