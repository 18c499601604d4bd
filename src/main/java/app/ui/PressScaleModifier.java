package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// Composed modifier that animates a press value from the interaction source and applies it
// through a remembered graphics layer block.
public final class PressScaleModifier implements Function3 {
   public final r.k_2 pressAnimation;
   public final boolean pressed;
   public final float pressedScale;

   public PressScaleModifier(r.k_2 pressAnimation, boolean pressed, float pressedScale) {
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
      L.q_2 $composer = (L.q_2)composer;
      $composer.V(424463256);
      // The target is 1 only while the value read from pressAnimation is true and pressed is set;
      // otherwise it is 0.
      float target = ((Boolean)U.a_2.x(pressAnimation, $composer, 0).getValue()).booleanValue() && pressed ? 1.0F : 0.0F;
      n.A_2 easing = MotionSpecs.easing;
      n.A_2 defaultSpring = Animations.defaultSpring;
      L.n1_2 progress = n.h_2.b(
         target,
         AnimationSettings.areAnimationsEnabled() ? n.e_2.k() : n.e_2.l(1.0F, 1500.0F, null, 4),
         "ds-cl-press",
         $composer,
         3072,
         20
      );
      boolean scaleEnabled = MotionSpecs.isScaleEnabled();
      $composer.V(1557783639);
      boolean changed = $composer.g(scaleEnabled);
      float scale = pressedScale;
      // The layer block is rebuilt when scaleEnabled, pressedScale or the progress state changes,
      // and when the slot still holds L.l_2.b.
      boolean invalid = changed | $composer.c(scale) | $composer.f(progress);
      Object block = $composer.K();
      remember: {
         if (!invalid) {
            Composer.Companion.getClass();
            if (block != L.l_2.b) {
               break remember;
            }
         }
         block = new Job(scaleEnabled, scale, progress);
         $composer.f0(block);
      }
      Function1 layerBlock = (Function1)block;
      // These two p(false) calls follow the two V calls above; keep them paired and in order.
      $composer.p(false);
      Modifier result = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock);
      $composer.p(false);
      return result;
   }
}
