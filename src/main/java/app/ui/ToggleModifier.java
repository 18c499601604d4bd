package app.ui;

/**
 * Modifier that remembers an initial on or off state, animates progress from it and applies a
 * graphics layer.
 */
public final class ToggleModifier implements R1.f_2 {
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
        X.q_2 modifier = (X.q_2) obj;
        L.m_2 composer = (L.m_2) obj2;
        ((Number) obj3).intValue();
        L.q_2 composerImpl = (L.q_2) composer;
        // This group stays open until the final p(false) before return.
        composerImpl.V(12323071);
        L.A_2 bodyLocal = Typography.bodyStyle;
        String str = (String) composerImpl.k(bodyLocal);
        L.A_2 titleLocal = Typography.titleStyle;
        // Unboxing throws if this local provides null.
        boolean alwaysOn = (Boolean) composerImpl.k(titleLocal);
        composerImpl.V(-1118489220);
        // Computed once and remembered. Later changes to selected, settings or str do not change
        // it.
        Object initialState = composerImpl.K();
        L.a0_2 empty = L.l_2.b;
        if (initialState == empty) {
            boolean on;
            if (!alwaysOn) {
                n.A_2 easing = MotionSpecs.easeOut;
                // On when animations are enabled, or when selected and in power-save mode, or when
                // str is non-empty and listed in EffectKeys.keys.
                on = AnimationSettings.areAnimationsEnabled()
                        || (this.$selected && AnimationSettings.isPowerSaveMode2())
                        || (str.length() > 0 && EffectKeys.keys.contains(str));
            } else {
                on = true;
            }
            initialState = Boolean.valueOf(on);
            composerImpl.f0(initialState);
        }
        boolean initiallyOn = ((Boolean) initialState).booleanValue();
        composerImpl.p(false);
        composerImpl.V(-1118485566);
        Object rememberedProgress = composerImpl.K();
        if (rememberedProgress == empty) {
            // Progress starts at 1 when initially on and at 0 otherwise.
            rememberedProgress = n.e_2.a(initiallyOn ? 1.0f : 0.0f);
            composerImpl.f0(rememberedProgress);
        }
        n.d_2 progress = (n.d_2) rememberedProgress;
        composerImpl.p(false);
        Object density = composerImpl.k(w0.u0_2.f);
        // Converted with the current density. The layer block is rebuilt when this value or
        // progress changes.
        float elevationPx = ((Q0.c_2) density).P(this.$maxElevation);
        E1.H_2 unit = E1.H_2.a;
        composerImpl.V(-1118481207);
        // The effect is rebuilt when containerColor, progress, enabled or str changes. `|` makes
        // every check run.
        boolean effectChanged = composerImpl.e(this.$containerColor) | composerImpl.h(progress) | composerImpl.g(this.$enabled) | composerImpl.f(str);
        Object effect = composerImpl.K();
        if (effectChanged || effect == empty) {
            effect = new ToggleAnimationEffect(initiallyOn, this.$containerColor, progress, this.$enabled, str, null);
            composerImpl.f0(effect);
        }
        R1.e_2 effectBlock = (R1.e_2) effect;
        composerImpl.p(false);
        L.d_2.f(composerImpl, effectBlock, unit);
        composerImpl.V(-1118473769);
        boolean layerChanged = composerImpl.h(progress) | composerImpl.c(elevationPx);
        Object layer = composerImpl.K();
        if (layerChanged || layer == empty) {
            layer = new ToggleLayerBlock(progress, elevationPx);
            composerImpl.f0(layer);
        }
        R1.c_2 layerBlock = (R1.c_2) layer;
        composerImpl.p(false);
        X.q_2 result = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock);
        composerImpl.p(false);
        return result;
    }
}
