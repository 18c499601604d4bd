package app.ui;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import java.util.Arrays;
import java.util.Locale;

// Lambdas capturing one int: a grouped number format and callbacks of the journal, editor and home screens.
public final class ScreenLambda implements Function1 {
   public final int kind;
   public final int context;

   /**
    * Arguments come in the order context, kind, which is the reverse of the field order.
    */
   public ScreenLambda(int context, int kind) {
      this.kind = kind;
      this.context = context;
   }

   @Override
   public final Object invoke(Object value) {
      switch (kind) {
         case 0: {
            Object[] formatArgs = new Object[1];
            // Kind 0 expects a Double or the cast throws. With two fraction digits and an English
            // locale, 1234.5 becomes "1,234.50".
            Double number = (Double)value;
            formatArgs[0] = number;
            number.doubleValue();
            // grouped decimal format; context selects the number of fraction digits
            return String.format(Locale.getDefault(), "%,." + RangesKt.coerceIn(context, 0, 9) + "f",
                  Arrays.copyOf(formatArgs, 1));
         }
         case 1:
            // Kinds 1 to 6 are the screens' lambdas over context, and any kind outside 0 to 5 takes
            // the default branch. 1 and 2: the week strip's slide in and out (context the
            // direction, value the width); 5 and 6 the same for a pane.
            return (Integer)value / 4 * context;
         case 2:
            return -(Integer)value / 4 * context;
         case 3:
            SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver)value, context + " day streak"); return Unit.INSTANCE;
         case 4:
            SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver)value, context + " words"); return Unit.INSTANCE;
         case 5:
            return (Integer)value / 4 * context;
         default:
            return -(Integer)value / 4 * context;
      }
   }
}
