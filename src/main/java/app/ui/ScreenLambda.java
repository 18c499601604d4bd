package app.ui;

import fun.harshit.keelnotes.ui.JournalScreenKt;
import fun.harshit.keelnotes.ui.NoteEditorKt;
import fun.harshit.keelnotes.ui.NotesHomeKt;
import kotlin.jvm.functions.Function1;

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
            return String.format(Locale.getDefault(), v.j_2.a(U.a_2.v(context, 0, 9), "%,.", "f"),
                  Arrays.copyOf(formatArgs, 1));
         }
         case 1:
            // Kinds 1 to 6 forward context and the value to screen callbacks, and any kind outside
            // 0 to 5 takes the default branch.
            return JournalScreenKt.scaleStep$lambda$5(context, (Integer)value);
         case 2:
            return JournalScreenKt.scaleNegated$lambda$6(context, (Integer)value);
         case 3:
            return JournalScreenKt.appendStreakText$lambda$9(context, (C0.A_2)value);
         case 4:
            return NoteEditorKt.onSelectionChanged$lambda$12(context, (C0.A_2)value);
         case 5:
            return NotesHomeKt.gridSpan$lambda$6(context, (Integer)value);
         default:
            return NotesHomeKt.negatedGridSpan$lambda$7(context, (Integer)value);
      }
   }
}
