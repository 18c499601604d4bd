package app.ui;

// Holds a lazily created value built by LazyValueFactory.
public abstract class Typography3 {
   public static final E1.r_2 defaultShape$delegate;

   static {
      J0.r_2.Companion.getClass();
      // The delegate is created with LazyValueFactory index 7 when the class initializes.
      defaultShape$delegate = T1.a_2.C(new LazyValueFactory(7));
   }
}
