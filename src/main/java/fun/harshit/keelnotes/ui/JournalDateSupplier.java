package fun.harshit.keelnotes.ui;

import fun.harshit.keelnotes.data.Journal;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.time.LocalDate;

/** {@code Function0} suppliers that bind a callback and a captured {@link LocalDate}. */
public final class JournalDateSupplier implements Function0 {
    public final Function1 callback;
    /**
     * Captured at construction; every invocation uses this same date.
     */
    public final LocalDate date;
    public final int kind;

    public JournalDateSupplier(Function1 callback, LocalDate date, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.date = date;
    }

    @Override
    public final Object invoke() {
        // All five hand the callback a value from the same date. Only the kind chooses between
        // them: the week strip's day, the journal prompt, the previous and next week, and any value
        // outside 0 to 3 the month grid's day.
        switch (kind) {
            case 0:
                return callback.invoke(date.toString());
            case 1:
                return callback.invoke(Journal.INSTANCE.promptFor(date) + "\n\n");
            case 2:
                return callback.invoke(date.minusDays(7).toString());
            case 3:
                return callback.invoke(date.plusDays(7).toString());
            default:
                return callback.invoke(date.toString());
        }
    }
}
