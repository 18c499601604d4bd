package app.ui;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

// Accessors for the active theme's corner shapes, plus a fallback (circle) shape.
public abstract class Palette {
   public static final RoundedCornerShape fallback = RoundedCornerShapeKt.getCircleShape();

   /**
    * Each accessor reads AppTheme.current() on every call, while fallback is fixed when the class
    * loads.
    */
   public static final RoundedCornerShape textPrimary() {
      return AppTheme.current().corners.size_topStart;
   }

   public static final RoundedCornerShape accent() {
      return AppTheme.current().corners.size_topEnd;
   }

   public static final RoundedCornerShape border() {
      return AppTheme.current().corners.size_bottomEnd;
   }

   public static final RoundedCornerShape surface() {
      return AppTheme.current().corners.size_bottomStart;
   }
}
