package app.ui;

import android.content.res.Configuration;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

// Motion specifications, the font scale lookup and the surface border or shadow helper.
public abstract class Animations {
   public static final CubicBezierEasing defaultEasing = new CubicBezierEasing(0.25F, 0.1F, 0.25F, 1.0F);
   public static final ProvidableCompositionLocal surfaceLevel;

   static {
      // With index 2 the factory yields 0.
      ConstantProvider factory = new ConstantProvider(2);
      SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
      surfaceLevel = CompositionLocalKt.compositionLocalOf(policy, factory);
   }

   public static final Modifier surfaceModifier(Modifier $this$surfaceModifier, Shape shape) {
      Modifier result;
      // Clarity themes get a Spacing.small border in the theme shape. Other themes take the
      // shadow path with the base color passed at 0.1 and at 0.14.
      if (AppTheme.current().clarity) {
         result = ComposeCalls.border($this$surfaceModifier, Spacing.small(), AppTheme.current().outline(), shape);
      } else {
         long baseColor = ColorKt.Color(0xFF000000L);
         result = ComposeCalls.shadow(
            $this$surfaceModifier,
            8,
            shape,
            false,
            ComposeCalls.copy(baseColor, 0.1F),
            ComposeCalls.copy(baseColor, 0.14F)
         );
      }
      return result;
   }

   public static final float fontScale(Composer $composer) {
      $composer.startReplaceGroup(1777982177);
      float fontScale = ((Configuration)$composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).fontScale;
      $composer.endReplaceGroup();
      return fontScale;
   }

   public static final DurationBasedAnimationSpec fastSpec() {
      // All three specs return snap() when areAnimationsDisabled() is true, and build their own
      // spec only when it is false.
      return AnimationSettings.areAnimationsDisabled()
         ? AnimationSpecKt.snap(0)
         : AnimationSpecKt.tween(200, 0, Animations.defaultEasing);
   }

   public static final DurationBasedAnimationSpec slowSpec() {
      return AnimationSettings.areAnimationsDisabled()
         ? AnimationSpecKt.snap(0)
         : AnimationSpecKt.tween(120, 0, EasingKt.getFastOutLinearInEasing());
   }

   public static final FiniteAnimationSpec bouncySpec() {
      return AnimationSettings.areAnimationsDisabled() ? AnimationSpecKt.snap(0) : AnimationSpecKt.spring(0.85F, 440.0F, null);
   }
}
