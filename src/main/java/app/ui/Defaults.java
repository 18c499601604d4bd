package app.ui;

// Holds a composable lambda wrapping ContentLambdas.defaultsContent.
public abstract class Defaults {
   public static final T.b_2 defaultTextStyle;

   static {
      ContentLambdas content = ContentLambdas.defaultsContent;
      // Created once during class initialization, around the shared defaultsContent instance.
      defaultTextStyle = new T.b_2(-2135217725, content, false);
   }
}
