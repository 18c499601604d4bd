/*
 * Turns timestamps and ISO day strings into journal days and builds calendar views from them.
 * dayKey and parse convert between epoch millis, day strings and LocalDate. promptFor, weekOf and
 * monthGrid build per-day prompts and Monday-first layouts, while streak and dayLabel compare days
 * with a caller-supplied today. Only immutable lists, a regex and formatters are held, so calls
 * need no order.
 */
package `fun`.harshit.keelnotes.data

import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Daily journal helpers. A journal entry is a note with the stable id "j-" + day ("yyyy-MM-dd").
 */
object Journal {
    private val DAY = Regex("\\d{4}-\\d{2}-\\d{2}")
    private val fmt = DateTimeFormatter.ofPattern("EEE d MMM", Locale.ENGLISH)
    private val fmtYear = DateTimeFormatter.ofPattern("EEE d MMM yyyy", Locale.ENGLISH)

    /**
     * The result is the LocalDate's ISO text in the given zone, so one instant can map to
     * different days in different zones.
     */
    fun dayKey(ms: Long, zone: ZoneId = ZoneId.systemDefault()): String =
        Instant.ofEpochMilli(ms).atZone(zone).toLocalDate().toString()

    fun idFor(day: String) = "j-$day"

    /**
     * The regex limits input to the plain four-digit-year form, and parse then rejects impossible
     * dates such as 2023-02-30.
     */
    fun isDay(s: String) = DAY.matches(s) && parse(s) != null
    fun parse(day: String): LocalDate? = runCatching { LocalDate.parse(day) }.getOrNull()

    val moodNames = listOf("", "Rough", "Low", "Okay", "Good", "Great")   // 1..5
    /**
     * Out-of-range values fall back to an empty name, as does 0, which marks no mood.
     */
    fun moodName(m: Int): String = moodNames.getOrElse(m) { "" }

    val prompts = listOf(
        "What is one thing that went better than you expected today?",
        "What drained you today, and what gave you energy?",
        "Who did you talk to today, and how did it feel?",
        "What are you putting off, and what is the smallest first step?",
        "What did you learn today?",
        "Describe today in three words, then say why.",
        "What are you grateful for right now?",
        "What would make tomorrow a good day?",
        "What is on your mind that you have not said out loud?",
        "Which moment today would you like to remember?",
        "What did you do today that your future self will thank you for?",
        "What worried you today? Is it in your control?",
        "What made you laugh or smile today?",
        "If today repeated, what would you change?",
        "What is one thing you want to finish this week?",
        "How did your body feel today: sleep, food, movement?",
        "What are you looking forward to?",
        "What is a small win from today?",
        "What did you avoid today, and why?",
        "Write a note to yourself a year from now.",
        "What is something you are proud of this month?",
        "What deserves more of your time?",
        "What deserves less of your time?",
        "What did you notice today that you usually miss?",
        "Who would you like to thank or reply to?",
        "What was the hardest part of today?",
        "What do you want to remember about this season of life?",
        "What did you spend money or attention on that was worth it?",
        "What is one habit you want to keep going?",
        "What is one thing you can let go of?",
    )

    /** One prompt per date, stable across the day, cycles through the list. */
    fun promptFor(d: LocalDate): String {
        val n = prompts.size
        // floorMod keeps the index in 0 until n even for days before 1970: with 30 prompts, epoch
        // day -1 gives 29 and day 30 wraps back to 0.
        val i = Math.floorMod(d.toEpochDay(), n.toLong()).toInt()
        return prompts[i]
    }

    fun weekOf(d: LocalDate): List<LocalDate> {
        // dayOfWeek runs from Monday=1 to Sunday=7, so a Sunday steps back six days to its week's
        // Monday.
        val monday = d.minusDays((d.dayOfWeek.value - 1).toLong())
        return (0..6).map { monday.plusDays(it.toLong()) }
    }

    /** Leading nulls pad weeks that start before month day 1; ends padded to a full week. */
    fun monthGrid(ym: YearMonth): List<LocalDate?> {
        val lead = ym.atDay(1).dayOfWeek.value - 1
        val days = mutableListOf<LocalDate?>()
        repeat(lead) { days += null }
        for (i in 1..ym.lengthOfMonth()) days += ym.atDay(i)
        // Pads the tail to a whole week: a 31-day month starting on Wednesday has 2 + 31 = 33
        // cells, padded to 35.
        while (days.size % 7 != 0) days += null
        return days
    }

    /**
     * A journal note counts only if it is not deleted and has non-blank text or a mood above 0.
     */
    fun hasEntry(n: Note) = n.isJournal && !n.deleted && (!n.body.isBlank() || n.mood > 0)

    /** Consecutive days with entries ending at [today]; if today is empty, count back from yesterday. */
    fun streak(days: Set<String>, today: LocalDate): Int {
        var d = today
        // Starting from yesterday when today is missing keeps an unwritten today from resetting
        // the streak, and an empty set gives 0.
        if (d.toString() !in days) d = d.minusDays(1)
        var s = 0
        while (d.toString() in days) { s++; d = d.minusDays(1) }
        return s
    }

    /** Human label for a day: Today / Yesterday / Tomorrow / "Wed 21 May". */
    fun dayLabel(day: String, today: String): String {
        // If either string fails to parse, the raw day is returned unchanged.
        val d = parse(day) ?: return day
        val t = parse(today) ?: return day
        return when (d) {
            t -> "Today"
            t.minusDays(1) -> "Yesterday"
            t.plusDays(1) -> "Tomorrow"
            else -> if (d.year == t.year) d.format(fmt) else d.format(fmtYear)
        }
    }
}
