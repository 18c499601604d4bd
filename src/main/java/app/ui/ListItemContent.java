package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes Components.ToggleRow with the captured arguments.
public final class ListItemContent implements Function2 {
   public final Function0 source;
   public final String title;
   public final Modifier modifier;
   public final boolean enabled;
   public final long color;
   public final boolean selected;
   public final String subtitle;
   public final Function2 trailing;
   public final ImageVector extras;
   /**
    * width holds the changed flags and height the defaults mask for Components.ToggleRow; neither
    * is a dimension.
    */
   public final int width;
   public final int height;

   public ListItemContent(Function0 source, String title, Modifier modifier, boolean enabled, long color, boolean selected, String subtitle, Function2 trailing, ImageVector extras, int width, int height) {
      this.source = source;
      this.title = title;
      this.modifier = modifier;
      this.enabled = enabled;
      this.color = color;
      this.selected = selected;
      this.subtitle = subtitle;
      this.trailing = trailing;
      this.extras = extras;
      this.width = width;
      this.height = height;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // changedArg is ignored, and the captured flags go on with their lowest bit set. The
      // arguments follow ToggleRow's parameter order (checked, change handler, text, modifier, icon).
      int changed = RecomposeScopeImplKt.updateChangedFlags(width | 1);
      ImageVector rowExtras = extras;
      int defaults = height;
      Components.ToggleRow(
         selected, source, title, modifier, rowExtras, composer, changed, defaults
      );
      return Unit.INSTANCE;
   }
}
