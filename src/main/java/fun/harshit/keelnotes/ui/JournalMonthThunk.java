package fun.harshit.keelnotes.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.time.YearMonth;

public final class JournalMonthThunk implements Function0 {
   // picks which of the two bodies invoke() runs
   public final int classId;
   public final Function1 callback;
   public final YearMonth month;

   public JournalMonthThunk(Function1 callback, YearMonth month, int classId) {
      this.classId = classId;
      this.callback = callback;
      this.month = month;
   }

   @Override
   public final Object invoke() {
      // classId 0 runs the previous-month step and any other value the next-month step (the month
      // grid's arrows), each with callback and month.
      return this.classId != 0 ? this.callback.invoke(this.month.plusMonths(1)) : this.callback.invoke(this.month.minusMonths(1));
   }
}
