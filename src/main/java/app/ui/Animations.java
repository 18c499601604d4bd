package app.ui;

import android.content.res.Configuration;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

// Motion specifications, the font scale lookup and the surface border or shadow helper.
public abstract class Animations {
   public static final n.A_2 defaultSpring = new n.A_2(0.25F, 0.1F, 0.25F, 1.0F);
   public static final L.A_2 defaultTransition;

   static {
      // With index 2 the factory yields 0, and that case reads defaultSpring, which is declared
      // above.
      ConstantProvider factory = new ConstantProvider(2);
      L.a0_2 policy = L.a0_2.g;
      defaultTransition = new L.A_2(policy, factory);
   }

   public static final Modifier surfaceModifier(Modifier $this$surfaceModifier, y.d_2 borderColor) {
      Modifier result;
      // Clarity themes get a Spacing.small border in the theme shape. Other themes take the
      // U.a_2.Y path with the base color passed at 0.1 and at 0.14.
      if (AppTheme.current().clarity) {
         result = U.c_2.t($this$surfaceModifier, Spacing.small, AppTheme.current().shape, borderColor);
      } else {
         e0.B_2.Companion.getClass();
         long baseColor = e0.B_2.b;
         result = U.a_2.Y(
            $this$surfaceModifier,
            8,
            borderColor,
            false,
            e0.B_2.b(baseColor, 0.1F),
            e0.B_2.b(baseColor, 0.14F)
         );
      }
      return result;
   }

   public static final float fontScale(Composer $composer) {
      L.q_2 composerImpl = (L.q_2)$composer;
      composerImpl.V(1777982177);
      float fontScale = ((Configuration)composerImpl.k(AndroidCompositionLocals_androidKt.a)).fontScale;
      composerImpl.p(false);
      return fontScale;
   }

   public static final n.D_2 fastSpec() {
      n.A_2 easing = MotionSpecs.easing;
      // All three specs return n.e_2.k() when areAnimationsEnabled() is true, and build their own
      // spec only when it is false.
      return AnimationSettings.areAnimationsEnabled()
         ? n.e_2.k()
         : n.e_2.m(200, 0, Animations.defaultSpring, 2);
   }

   public static final n.D_2 slowSpec() {
      n.A_2 easing = MotionSpecs.easing;
      return AnimationSettings.areAnimationsEnabled()
         ? n.e_2.k()
         : n.e_2.m(120, 0, n.F.c, 2);
   }

   public static final n.G bouncySpec() {
      n.A_2 easing = MotionSpecs.easing;
      return AnimationSettings.areAnimationsEnabled() ? n.e_2.k() : n.e_2.l(0.85F, 440.0F, null, 4);
   }
}
