package app.ui;

import androidx.compose.animation.core.AnimatableKt;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material3.SnackbarData;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * There are two shared instances: kind 0 builds snackbar content, and any other kind takes the
 * modifier branch.
 */
public final class ComposeLambda3 implements Function3 {
    public static final ComposeLambda3 contentInstance = new ComposeLambda3(0);
    public static final ComposeLambda3 modifierInstance = new ComposeLambda3(1);
    public final int kind;

    public ComposeLambda3(int i) {
        kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // Snackbar content for the given snackbar data
                SnackbarData data = (SnackbarData) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                // When bits 0x6 of the flags are clear, they are filled in: 4 if changed(data) is
                // true, else 2.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(data) ? 4 : 2;
                }
                // Skipping is considered only when the masked value is 18 (0x12): bits 0x10 and
                // 0x2 set, bit 0x1 clear. For example, 0x12 qualifies and 0x14 does not. No group
                // has been started yet, so returning here leaves the groups balanced.
                if ((changed & 0x13) == 18) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                }
                // Each branch starts one group under its own key and ends it before returning.
                if (ActionMenus.isClarityTheme()) {
                    composer.startReplaceGroup(-2033503902);
                    Components.Snackbar(data, composer, changed & 0xe);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1385925370);
                    Shape shape = CornerShapes.medium();
                    long containerColor = AppTheme.current().surface();
                    long contentColor = AppTheme.current().textPrimary();
                    long actionColor = AppTheme.current().accent();
                    ComposeCalls.materialSnackbar(data, ComposeCalls.padding(Modifier.Companion, Sizes.radiusLarge(), Sizes.radiusLarge()), shape, containerColor,
                            contentColor, actionColor, composer, changed & 0xe);
                    composer.endReplaceGroup();
                }
                return unit;
            }
            default: {
                // Modifier that animates in through a graphics layer
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                // Four group starts here are matched by four group ends; the last one closes the
                // outer group just before the return.
                composer.startReplaceGroup(-495502286);
                composer.startReplaceGroup(299425734);
                Object cached = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (cached == empty) {
                    // The progress holder is created only when the slot holds the empty marker.
                    // When motion is reduced the entrance is skipped: it starts at 1.0 instead of 0.0.
                    cached = AnimatableKt.Animatable(MotionSpecs.isMotionReduced() ? 1.0F : 0.0F, 0.01F);
                    composer.updateRememberedValue(cached);
                }
                Animatable progress = (Animatable) cached;
                composer.endReplaceGroup();
                composer.startReplaceGroup(299428429);
                // The effect and the layer block are rebuilt whenever changedInstance(progress)
                // reports a change, so each one captures the current progress object.
                boolean changed = composer.changedInstance(progress);
                Object effect = composer.rememberedValue();
                if (changed || effect == empty) {
                    effect = Effects.fadeIn(progress);
                    composer.updateRememberedValue(effect);
                }
                Function2 effectBlock = (Function2) effect;
                composer.endReplaceGroup();
                EffectsKt.LaunchedEffect(unit, effectBlock, composer, 6);
                composer.startReplaceGroup(299431333);
                boolean changed2 = composer.changedInstance(progress);
                Object layer = composer.rememberedValue();
                if (changed2 || layer == empty) {
                    layer = new DispatchFunction1(1, progress);
                    composer.updateRememberedValue(layer);
                }
                Function1 layerBlock = (Function1) layer;
                composer.endReplaceGroup();
                Modifier modifier2 = GraphicsLayerModifierKt.graphicsLayer(modifier, layerBlock);
                composer.endReplaceGroup();
                return modifier2;
            }
        }
    }
}
