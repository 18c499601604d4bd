package app.ui;

// Fixed spacing values; small is also the border width used by Animations.surfaceModifier.
public abstract class Spacing {
   public static final float small;
   public static final float medium;

   static {
      // Changing small also changes the border width of clarity-theme surfaces.
      small = 1;
      medium = 2;
   }
}
