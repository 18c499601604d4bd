package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes Components.Icon with the captured arguments.
public final class ActionButtonContent implements Function2 {
   public final ImageVector style;
   public final String label;
   public final Modifier modifier;
   public final long color;
   public final float alpha;
   public final int flags;
   public final int bits;

   public ActionButtonContent(ImageVector style, String label, Modifier modifier, long color, float alpha, int flags1, int bits) {
      this.style = style;
      this.label = label;
      this.modifier = modifier;
      this.color = color;
      this.alpha = alpha;
      this.flags = flags1;
      this.bits = bits;
   }

   /**
    * Called with the composer and an int of changed flags; the flags int is read but not used.
    */
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The captured flags go on with their lowest bit set, and bits passes through unchanged.
      Components.Icon(style, label, modifier, color, alpha, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), bits);
      return Unit.INSTANCE;
   }
}
