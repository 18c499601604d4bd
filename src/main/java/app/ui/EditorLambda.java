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
   public final int kind;
   public final String title;
   public final boolean enabled;
   public final Function0 action;
   public final Modifier modifier;
   public final String subtitle;
   public final Color style;
   public final boolean visible;
   public final String hint;
   /**
    * width carries the changed flags and height the defaults mask passed to Components.Chip;
    * neither is a dimension.
    */
   public final int width;
   public final int height;

   /**
    * The last argument is kind, and any value other than 0 takes the default branch.
    */
   public EditorLambda(String title, boolean enabled, Function0 action, Modifier modifier, String subtitle, Color style, boolean visible, String hint, int width, int height, int kind) {
      this.kind = kind;
      this.title = title;
      this.enabled = enabled;
      this.action = action;
      this.modifier = modifier;
      this.subtitle = subtitle;
      this.style = style;
      this.visible = visible;
      this.hint = hint;
      this.width = width;
      this.height = height;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      switch (kind) {
         case 0:
            ((Number)changedArg).intValue();
            // changedArg is ignored, and the captured flags go on with their lowest bit set.
            int changed = RecomposeScopeImplKt.updateChangedFlags(width | 1);
            String chipHint = hint;
            int defaults = height;
            Components.Chip(
               title, enabled, action, modifier, subtitle, style, visible, chipHint, composer, changed, defaults
            );
            return Unit.INSTANCE;
         default:
            ((Number)changedArg).intValue();
            int otherChanged = RecomposeScopeImplKt.updateChangedFlags(width | 1);
            String otherHint = hint;
            int otherDefaults = height;
            Components.Chip(
               title, enabled, action, modifier, subtitle, style, visible, otherHint, composer, otherChanged, otherDefaults
            );
            return Unit.INSTANCE;
      }
   }
}
