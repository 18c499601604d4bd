/*
 * Holds fixed size constants, assigned once in the static initializer, and a composable that picks
 * the icon size from the theme extras according to the current window size class. The lookup runs
 * inside its own replace group.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.NoWhenBranchMatchedException;

// Fixed icon and touch-target sizes, plus the icon size for the current window size class.
public abstract class IconSizes {
   public static final float small;
   public static final float medium;
   public static final float large;
   public static final float xlarge;
   public static final float touchTarget;
   public static final float minTarget;

   static {
      small = 28.0F;
      medium = 44.0F;
      large = 52.0F;
      xlarge = 58.0F;
      // At class init, touchTarget and minTarget copy xlarge (58) and medium (44).
      touchTarget = xlarge;
      minTarget = medium;
   }

   public static final float iconSize(Composer $composer) {
      $composer.startReplaceGroup(1818999684);
      SizeClass sizeClass = WindowSize.current($composer, 0).sizeClass;
      ThemeExtras extras = AppTheme.current().extras;
      int ordinal = sizeClass.ordinal();
      float size;
      // Ordinal 0 maps to the extras' small size, 1 to medium and 2 to large. Any other ordinal
      // throws NoWhenBranchMatchedException before endReplaceGroup runs.
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               throw new NoWhenBranchMatchedException();
            }
            size = extras.getIconSizeLarge();
         } else {
            size = extras.getIconSizeMedium();
         }
      } else {
         size = extras.getIconSizeSmall();
      }

      // Closes the group opened at the top of the method. It must run on every returning path to
      // keep the composer's groups balanced.
      $composer.endReplaceGroup();
      return size;
   }
}
