package app.ui;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.CubicBezierEasing;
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
   public final InteractionSource pressAnimation;
   public final boolean pressed;
   public final float pressedScale;

   public PressScaleModifier(InteractionSource pressAnimation, boolean pressed, float pressedScale) {
      this.pressAnimation = pressAnimation;
      this.pressed = pressed;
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
      Composer $composer = composer;
      $composer.startReplaceGroup(424463256);
      // The target is 1 only while the value read from pressAnimation is true and pressed is set;
      // otherwise it is 0.
      float target = ((Boolean)PressInteractionKt.collectIsPressedAsState(pressAnimation, $composer, 0).getValue()).booleanValue() && pressed ? 1.0F : 0.0F;
      CubicBezierEasing easing = MotionSpecs.easeOut;
      CubicBezierEasing defaultSpring = Animations.defaultSpring;
      State progress = AnimateAsStateKt.animateFloatAsState(
         target,
         AnimationSettings.areAnimationsDisabled() ? AnimationSpecKt.snap(0) : AnimationSpecKt.spring(1.0F, 1500.0F, null),
         0.0F,
         "ds-cl-press",
         null,
         $composer,
         3072,
         20
      );
      boolean scaleEnabled = MotionSpecs.isMotionReduced();
      $composer.startReplaceGroup(1557783639);
      boolean changed = $composer.changed(scaleEnabled);
      float scale = pressedScale;
      // The layer block is rebuilt when scaleEnabled, pressedScale or the progress state changes,
      // and when the slot still holds the empty marker.
      boolean invalid = changed | $composer.changed(scale) | $composer.changed(progress);
      Object block = $composer.rememberedValue();
      remember: {
         if (!invalid) {
            if (block != Composer.Companion.getEmpty()) {
               break remember;
            }
         }
         block = new GraphicsLambda(scaleEnabled, scale, progress);
         $composer.updateRememberedValue(block);
      }
      Function1 layerBlock = (Function1)block;
      // These two group ends follow the two starts above; keep them paired and in order.
      $composer.endReplaceGroup();
      Modifier result = GraphicsLayerModifierKt.graphicsLayer(modifier, layerBlock);
      $composer.endReplaceGroup();
      return result;
   }
}
