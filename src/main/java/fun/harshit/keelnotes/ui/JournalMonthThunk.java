package fun.harshit.keelnotes.ui;

import R1.a_2;
import R1.c_2;

import java.time.YearMonth;

public final class JournalMonthThunk implements a_2 {
   // picks which of the two bodies invoke() runs
   public final int classId;
   public final c_2 callback;
   public final YearMonth month;

   public JournalMonthThunk(c_2 callback, YearMonth month, int classId) {
      this.classId = classId;
      this.callback = callback;
      this.month = month;
   }

   @Override
   public final Object invoke() {
      // classId 0 runs the previous-month step and any other value the next-month step, each with
      // callback and month.
      return this.classId != 0 ? JournalScreenKt.invokeNextMonth(this.callback, this.month) : JournalScreenKt.invokePreviousMonth(this.callback, this.month);
   }
}
