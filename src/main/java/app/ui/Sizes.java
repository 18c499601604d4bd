package app.ui;

// Sizes read from the active theme, plus a fixed hairline width.
public abstract class Sizes {
   /**
    * hairline stays 2.0 whatever the theme, while the accessors below read AppTheme.current() on
    * every call.
    */
   public static final float hairline = 2.0F;

   public static final float paddingSmall() {
      return AppTheme.current().sizes.paddingSmall;
   }

   public static final float radiusSmall() {
      return AppTheme.current().sizes.radiusSmall;
   }

   public static final float radiusMedium() {
      return AppTheme.current().sizes.radiusMedium;
   }

   public static final float radiusLarge() {
      return AppTheme.current().sizes.radiusLarge;
   }

   public static final float paddingLarge() {
      return AppTheme.current().sizes.paddingLarge;
   }
}
