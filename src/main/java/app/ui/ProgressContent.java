package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes Components.Shimmer with the captured arguments.
public final class ProgressContent implements Function2 {
   public final long color;
   public final Modifier modifier;
   public final int flags;

   public ProgressContent(long color, Modifier modifier, int flags) {
      this.color = color;
      this.modifier = modifier;
      this.flags = flags;
   }

   /**
    * Re-runs Components.Shimmer with the captured color and modifier. The incoming changed int is
    * ignored, and the captured flags go on with their lowest bit set.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      Components.Shimmer(color, modifier, composer, L.d_2.Z(flags | 1));
      return Unit.INSTANCE;
   }
}
