package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

// Holds a lazily created value built by IconProvider.
public abstract class Typography3 {
   public static final Lazy defaultShape$delegate;

   static {
      // The delegate is created with IconProvider kind 7 when the class initializes.
      defaultShape$delegate = LazyKt.lazy(new IconProvider(7));
   }
}
