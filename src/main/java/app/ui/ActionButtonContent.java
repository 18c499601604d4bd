/*
 * Keeps every argument of one Components.Icon call in final fields so the composer can replay that
 * call. invoke takes the Composer from its first argument, reads the second only as a Number, and
 * rebuilds the flags from the captured changed value.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes Components.Icon with the captured arguments.
public final class ActionButtonContent implements Function2 {
   public final ImageVector imageVector;
   public final String contentDescription;
   public final Modifier modifier;
   public final long tint;
   public final float size;
   public final int changed;
   public final int defaults;

   /**
    * The parameters follow Components.Icon's order, with the changed and defaults flag words last.
    */
   public ActionButtonContent(ImageVector imageVector, String contentDescription, Modifier modifier, long tint, float size, int changed, int defaults) {
      this.imageVector = imageVector;
      this.contentDescription = contentDescription;
      this.modifier = modifier;
      this.tint = tint;
      this.size = size;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The captured changed flags go on with their lowest bit set, and defaults passes through unchanged.
      Components.Icon(imageVector, contentDescription, modifier, tint, size, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }
}
