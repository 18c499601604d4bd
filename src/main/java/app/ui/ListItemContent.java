/*
 * Stores the arguments of a Components.ToggleRow call in final fields and replays that call
 * whenever invoke runs with a Composer. The result of each replay is Unit.INSTANCE.
 */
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
   public final Function0 onCheckedChange;
   public final String title;
   public final Modifier modifier;
   public final boolean enabled;
   public final long color;
   public final boolean checked;
   public final String subtitle;
   public final Function2 trailing;
   public final ImageVector icon;
   /**
    * These are the flag words from the original call. changedBits gains bit 0 on replay, so 4
    * becomes 5, while defaultBits is passed as is.
    */
   public final int changedBits;
   public final int defaultBits;

   /**
    * The constructor's parameter order differs from ToggleRow's. invoke, not the constructor,
    * arranges the values in the order ToggleRow expects.
    */
   public ListItemContent(Function0 onCheckedChange, String title, Modifier modifier, boolean enabled, long color, boolean checked, String subtitle, Function2 trailing, ImageVector icon, int changedBits, int defaultBits) {
      this.onCheckedChange = onCheckedChange;
      this.title = title;
      this.modifier = modifier;
      this.enabled = enabled;
      this.color = color;
      this.checked = checked;
      this.subtitle = subtitle;
      this.trailing = trailing;
      this.icon = icon;
      this.changedBits = changedBits;
      this.defaultBits = defaultBits;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // A first argument that is not a Composer throws ClassCastException here, before ToggleRow
      // runs.
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // changedArg is ignored, and the captured flags go on with their lowest bit set. The
      // arguments follow ToggleRow's parameter order (checked, change handler, text, modifier, icon).
      int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
      Components.ToggleRow(
         checked, onCheckedChange, title, modifier, icon, composer, changed, defaultBits
      );
      return Unit.INSTANCE;
   }
}
