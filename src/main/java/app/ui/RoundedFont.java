package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

// Holds the rounded sans-serif font family, created lazily by IconProvider.
public abstract class RoundedFont {
   public static final Lazy family$delegate;

   static {
      // The delegate is created with IconProvider kind 7 when the class initializes.
      family$delegate = LazyKt.lazy(new IconProvider(7));
   }
}
