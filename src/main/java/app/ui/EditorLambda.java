/*
 * Captures every argument of a Components.Chip call so the composer can replay it with the
 * Composer passed to invoke. invoke discards the number in its second argument. It sets the lowest
 * bit of the captured changed word through updateChangedFlags and passes defaults unchanged.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes Components.Chip; both kinds make the same call.
public final class EditorLambda implements Function2 {
   /**
    * Only selects a switch branch in invoke. Any value other than 0 takes the default branch.
    */
   public final int kind;
   public final String label;
   public final boolean selected;
   public final Function0 onClick;
   public final Modifier modifier;
   public final String icon;
   public final Color dotColor;
   public final boolean enabled;
   public final String description;
   public final int changed;
   public final int defaults;

   /**
    * The parameters follow Chip's order, with the two flag words and then kind at the end.
    */
   public EditorLambda(String label, boolean selected, Function0 onClick, Modifier modifier, String icon, Color dotColor, boolean enabled, String description, int changed, int defaults, int kind) {
      this.kind = kind;
      this.label = label;
      this.selected = selected;
      this.onClick = onClick;
      this.modifier = modifier;
      this.icon = icon;
      this.dotColor = dotColor;
      this.enabled = enabled;
      this.description = description;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Both branches cast changedArg to Number first. A non-numeric argument therefore throws
      // ClassCastException, and null throws NullPointerException, before Chip runs.
      switch (kind) {
         case 0:
            ((Number)changedArg).intValue();
            // Example: a captured changed of 6 becomes 6 | 1 = 7 before updateChangedFlags. A word
            // with bit 0 already set stays the same.
            int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            Components.Chip(
               label, selected, onClick, modifier, icon, dotColor, enabled, description, composer, updatedChanged, defaults
            );
            return Unit.INSTANCE;
         default:
            ((Number)changedArg).intValue();
            int otherChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            Components.Chip(
               label, selected, onClick, modifier, icon, dotColor, enabled, description, composer, otherChanged, defaults
            );
            return Unit.INSTANCE;
      }
   }
}
