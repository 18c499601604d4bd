package app.ui;

// Accessors for entries of the active theme's palette, plus a fallback value.
public abstract class Palette {
   public static final y.d_2 fallback = y.e_2.a;

   /**
    * Each accessor reads AppTheme.current() on every call, while fallback is fixed when the class
    * loads.
    */
   public static final y.d_2 textPrimary() {
      return AppTheme.current().palette.textPrimary;
   }

   public static final y.d_2 accent() {
      return AppTheme.current().palette.accent;
   }

   public static final y.d_2 border() {
      return AppTheme.current().palette.border;
   }

   public static final y.d_2 surface() {
      return AppTheme.current().palette.surface;
   }
}
