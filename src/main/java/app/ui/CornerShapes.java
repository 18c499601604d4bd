package app.ui;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

// Accessors for the active theme's corner shapes, plus a circle shape.
public abstract class CornerShapes {
   public static final RoundedCornerShape circle = RoundedCornerShapeKt.getCircleShape();

   /**
    * Each accessor reads AppTheme.current() on every call, while circle is fixed when the class
    * loads.
    */
   public static final RoundedCornerShape small() {
      return AppTheme.current().corners.small;
   }

   public static final RoundedCornerShape medium() {
      return AppTheme.current().corners.medium;
   }

   public static final RoundedCornerShape large() {
      return AppTheme.current().corners.large;
   }

   public static final RoundedCornerShape extraLarge() {
      return AppTheme.current().corners.extraLarge;
   }
}
