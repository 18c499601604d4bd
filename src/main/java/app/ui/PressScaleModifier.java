package app.ui;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Spring;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.PressInteractionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;

// Composed modifier that animates a press value from the interaction source and applies it
// through a remembered graphics layer block.
public final class PressScaleModifier implements Function3 {
   public final InteractionSource interactionSource;
   public final boolean enabled;
   public final float pressedScale;

   public PressScaleModifier(InteractionSource interactionSource, boolean enabled, float pressedScale) {
      this.interactionSource = interactionSource;
      this.enabled = enabled;
      this.pressedScale = pressedScale;
   }

   /**
    * Returns the given modifier with a graphics layer block that reads the animated press
    * progress.
    */
   @Override
   public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
      Modifier modifier = (Modifier)modifierArg;
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      composer.startReplaceGroup(424463256);
      // The target is 1 only while interactionSource is pressed and enabled is set; otherwise it
      // is 0.
      float target = ((Boolean)PressInteractionKt.collectIsPressedAsState(interactionSource, composer, 0).getValue()).booleanValue() && enabled ? 1.0F : 0.0F;
      State progress = AnimateAsStateKt.animateFloatAsState(
         target,
         AnimationSettings.areAnimationsDisabled() ? AnimationSpecKt.snap(0) : AnimationSpecKt.spring(Spring.DampingRatioNoBouncy, Spring.StiffnessMedium, null),
         0.0F,
         "ds-cl-press",
         null,
         composer,
         3072,
         20
      );
      boolean motionReduced = MotionSpecs.isMotionReduced();
      composer.startReplaceGroup(1557783639);
      boolean changed = composer.changed(motionReduced);
      float scale = pressedScale;
      // The layer block is rebuilt when motionReduced, pressedScale or the progress state changes,
      // and when the slot still holds the empty marker.
      boolean invalid = changed | composer.changed(scale) | composer.changed(progress);
      Object block = composer.rememberedValue();
      remember: {
         if (!invalid) {
            if (block != Composer.Companion.getEmpty()) {
               break remember;
            }
         }
         block = new GraphicsLambda(motionReduced, scale, progress);
         composer.updateRememberedValue(block);
      }
      Function1 layerBlock = (Function1)block;
      // These two group ends follow the two starts above; keep them paired and in order.
      composer.endReplaceGroup();
      Modifier result = GraphicsLayerModifierKt.graphicsLayer(modifier, layerBlock);
      composer.endReplaceGroup();
      return result;
   }
}
