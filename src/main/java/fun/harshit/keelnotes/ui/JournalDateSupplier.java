package fun.harshit.keelnotes.ui;

import R1.c_2;

import java.time.LocalDate;

/** {@code Function0} suppliers that bind a callback and a captured {@link LocalDate}. */
public final class JournalDateSupplier implements R1.a_2 {
    public final c_2 callback;
    /**
     * Captured at construction; every invocation uses this same date.
     */
    public final java.time.LocalDate date;
    public final int kind;

    public JournalDateSupplier(c_2 callback, java.time.LocalDate date, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.date = date;
    }

    @Override
    public final Object invoke() {
        // All five targets receive the same callback and date. Only the kind chooses between them,
        // and any value outside 0 to 3 runs invokeDateSelected.
        switch (kind) {
            case 0:
                return JournalScreenKt$WeekStrip$1$3.invokeOnDay(callback, date);
            case 1:
                return JournalScreenKt.appendPromptText(callback, date);
            case 2:
                return JournalScreenKt.invokePreviousWeek(callback, date);
            case 3:
                return JournalScreenKt.invokeNextWeek(callback, date);
            default:
                return JournalScreenKt.invokeDateSelected(callback, date);
        }
    }
}
