/*
 * Draws a daily journal screen and keeps each day's entry saved as it is edited. JournalScreen
 * derives the focused date, shown month, one-entry-per-day map and streak from the notes list,
 * then lays out either a month grid beside the day editor, or a week strip above it with the month
 * opened in a sheet. Taps on any date go up through onSelect as a day string, and the caller sends
 * the new day back down to move the focus. JournalDay loads that day's note, keeps its body and
 * mood, and writes them through NotesEnv; JournalDayView only renders them and reports edits
 * upward.
 */
package `fun`.harshit.keelnotes.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.AppTheme
import app.ui.Components.Chip
import app.ui.Components.NumericText
import app.ui.Components.OutlinedTextField
import app.ui.Components.Section
import app.ui.Components.Sheet
import app.ui.Components.TwoPane
import app.ui.CornerShapes
import app.ui.MotionSpecs
import app.ui.SheetSize
import app.ui.Sizes
import app.ui.Spacing
import app.ui.Symbol
import app.ui.pressable
import `fun`.harshit.keelnotes.NotesEnv
import `fun`.harshit.keelnotes.data.Journal
import `fun`.harshit.keelnotes.data.Note
import `fun`.harshit.keelnotes.data.NoteQuery
import `fun`.harshit.keelnotes.data.wordCount
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.delay

/**
 * Renders the full English month name and four-digit year; shared by the month grid and week strip
 * headers.
 */
private val MonthFmt = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)
/**
 * Renders the full weekday, the day number without padding and the month name; used for the day
 * header and each cell's click label.
 */
private val LongDayFmt = DateTimeFormatter.ofPattern("EEEE d MMMM", Locale.ENGLISH)

/** One day in the week strip or the month grid. */
@Composable
internal fun DayCell(date: LocalDate, selected: Boolean, isToday: Boolean, note: Note?, showWeekday: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Fades over 120 ms between a translucent accent at alpha 0.18 when selected and the plain
    // surface otherwise.
    val background by animateColorAsState(
        if (selected) AppTheme.current().accent.copy(0.18f) else AppTheme.current().surface,
        MotionSpecs.tween(120),
        label = "kn-day-bg",
    )
    // Selection takes precedence over today, so a selected today gets the full accent border
    // rather than the half-alpha one.
    val edge by animateColorAsState(
        when {
            selected -> AppTheme.current().accent
            isToday -> AppTheme.current().accent.copy(0.5f)
            else -> Color.Transparent
        },
        MotionSpecs.tween(120),
        label = "kn-day-edge",
    )
    // The caller's modifier is applied first, so the weight(1f) the rows pass in sizes the whole
    // cell, and the padding sits inside the background and border.
    Column(
        modifier = modifier
            .heightIn(min = Sizes.base)
            .background(background, RoundedCornerShape(Sizes.radiusSmall()))
            .border(Spacing.small, edge, RoundedCornerShape(Sizes.radiusSmall()))
            .pressable(onClick = onClick, shape = RoundedCornerShape(Sizes.radiusSmall()), onClickLabel = "Open " + date.format(LongDayFmt))
            .padding(vertical = Spacing.sm),
        verticalArrangement = Arrangement.spacedBy(Spacing.tiny),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only week-strip cells pass showWeekday = true, so only they show a weekday label. The
        // month grid has its own header row.
        if (showWeekday) Text(weekdayShortName(date), color = AppTheme.current().textSecondary, maxLines = 1, style = AppTheme.current().typography.labelSmall)
        // Today's number stays accent-colored whether or not it is selected, so today remains
        // visible after selecting another day.
        Text(
            date.dayOfMonth.toString(),
            color = if (isToday) AppTheme.current().accent else AppTheme.current().textPrimary,
            fontWeight = FontWeight.SemiBold,
            style = AppTheme.current().typography.numeric,
        )
        // The dot is always laid out and only turns transparent without a note, so cells with and
        // without entries keep the same height; a mood above 0 picks its mood color, while mood 0
        // falls back to the accent.
        Box(
            modifier = Modifier
                .size(Sizes.dot)
                .background(
                    when {
                        note == null -> Color.Transparent
                        note.mood > 0 -> moodColor(note.mood)
                        else -> AppTheme.current().accent // the "this day has an entry" dot
                    },
                    CornerShapes.circle,
                ),
        )
    }
}

/** Loads the journal note for [day] and keeps its body and mood in saveable state. */
@Composable
private fun JournalDay(
    day: String,
    today: String,
    streak: Int,
    daysWritten: Int,
) {
    // Changing day discards this whole group, so the old day's onDispose runs and saves its
    // pending text before the new day's state is created.
    key(day) {
        // Read once per day; this is not saveable, so after recreation it is reloaded while body
        // and mood come back from saved state.
        val note = remember(day) { NotesEnv.journalFor(day) }
        // Saveable and keyed on day, so unsaved text survives recreation; it starts as the stored
        // body, or empty when the day has no note.
        var body by rememberSaveable(day) { mutableStateOf(note?.body.orEmpty()) }
        // Mood 0 means none chosen, matching the chip toggle in JournalDayView.
        var mood by rememberSaveable(day) { mutableIntStateOf(note?.mood ?: 0) }
        // Recounted only when body changes, not on every recomposition.
        val words = remember(body) { body.wordCount() }
        // What this day last loaded or saved. Only a change from it is saved, so an entry that a
        // sync pulled meanwhile is not written over with the text loaded before it.
        var kept by remember(day) { mutableStateOf(note?.body.orEmpty() to (note?.mood ?: 0)) }

        // Compares the (body, mood) pair with kept and writes only on a difference; updating kept
        // afterwards means the delayed save and the dispose save never write the same values
        // twice.
        fun commit() {
            if (body to mood == kept) return
            NotesEnv.saveJournal(day, body, mood)
            kept = body to mood
        }

        // The dispose lambda is created once per day, so it reaches the latest commit through this
        // holder rather than the one captured when the effect started.
        val commitNow by rememberUpdatedState(::commit)

        // Saves 700 ms after the last edit, and at once when this day leaves the composition.
        LaunchedEffect(day, body, mood) {
            // This also fires once when the day first opens, and then saves nothing. Any change to
            // body or mood cancels the pending delay and starts it again.
            delay(700)
            // For example, edits at 0, 300 and 600 ms each restart the wait, so one save happens
            // at about 1300 ms.
            commit()
        }
        // Leaving the composition, or switching days, saves edits still inside the 700 ms wait; if
        // the delayed save already ran, commit finds no change and writes nothing.
        DisposableEffect(day) {
            onDispose { commitNow() }
        }

        // State stays here; the view only reports edits through onBodyChange and onMood.
        JournalDayView(
            day = day,
            today = today,
            streak = streak,
            daysWritten = daysWritten,
            body = body,
            onBodyChange = { body = it },
            mood = mood,
            onMood = { mood = it },
            wordCount = words,
        )
    }
}

/** The journal day, given its text, mood and counts. */
@Composable
fun JournalDayView(
    day: String,
    today: String,
    streak: Int,
    daysWritten: Int,
    body: String,
    onBodyChange: (String) -> Unit,
    mood: Int,
    onMood: (Int) -> Unit,
    wordCount: Int,
) {
    // An unparsable day falls back to the current date for the long date and the prompt, while
    // dayLabel below still receives the raw string.
    val date = Journal.parse(day) ?: LocalDate.now()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.lg, vertical = Spacing.sm),
        verticalArrangement = Arrangement.spacedBy(Spacing.sm),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.sm),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(Journal.dayLabel(day, today), color = AppTheme.current().textPrimary, maxLines = 1, style = AppTheme.current().typography.titleMedium)
                Text(date.format(LongDayFmt), color = AppTheme.current().textSecondary, maxLines = 1, style = AppTheme.current().typography.bodySmall)
            }

            // The streak badge is hidden entirely at zero.
            if (streak > 0) {
                // Read out as one phrase by accessibility services.
                Row(
                    modifier = Modifier
                        .background(AppTheme.current().surface, AppTheme.current().corners.shape)
                        .padding(horizontal = Spacing.md, vertical = Spacing.xs)
                        .semantics(mergeDescendants = true) { contentDescription = "$streak day streak" },
                    horizontalArrangement = Arrangement.spacedBy(Spacing.xs),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The dot's flag is true only once the streak reaches 2 days.
                    LiveDot(AppTheme.current().live, streak > 1)
                    // The formatter drops the fraction, so a streak of 4 turned into 4.0 is shown
                    // as "4".
                    NumericText(streak.toDouble(), Modifier, AppTheme.current().typography.numeric, AppTheme.current().textPrimary, 0, true) { it.toLong().toString() }
                    Text("day streak", color = AppTheme.current().textSecondary, maxLines = 1, style = AppTheme.current().typography.labelLarge)
                }
            }
        }

        // Tapping the chosen mood again clears it.
        Section(Modifier.fillMaxWidth()) {
            // Ratings run 1 to 5; with mood 3, tapping 3 sends 0 and tapping 4 sends 4.
            for (rating in 1..5) {
                Chip(
                    label = Journal.moodName(rating),
                    selected = mood == rating,
                    onClick = { onMood(if (mood == rating) 0 else rating) },
                    dotColor = moodColor(rating),
                )
            }
        }

        // Whitespace-only text also counts as blank; tapping the card fills the body with the
        // prompt and a blank line, which makes it non-blank, so the card disappears and writing
        // continues below the prompt.
        if (body.isBlank()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .pressable(
                        onClick = { onBodyChange("${Journal.promptFor(date)}\n\n") },
                        shape = RoundedCornerShape(Sizes.radiusMedium()),
                        onClickLabel = "Start with the prompt",
                    )
                    .background(AppTheme.current().surface, RoundedCornerShape(Sizes.radiusMedium()))
                    .padding(Spacing.md),
                verticalArrangement = Arrangement.spacedBy(Spacing.tiny),
            ) {
                Text("Prompt of the day", color = AppTheme.current().accent, style = AppTheme.current().typography.labelLarge)
                Text(Journal.promptFor(date), color = AppTheme.current().textPrimary, style = AppTheme.current().typography.bodyLarge)
            }
        }

        // The field is at least four touch heights tall, even when empty.
        OutlinedTextField(
            value = body,
            onValueChange = onBodyChange,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = Sizes.touch * 4),
            placeholder = "Write about your day",
        )

        // For example, 12 words and 3 days gives "12 words · 3 days written", and one day "1 day
        // written". The days part is left out when the count is 0.
        val tally = buildString {
            // Only exactly 1 takes the singular, so 0 reads "0 words".
            append("$wordCount ${if (wordCount == 1) "word" else "words"}")
            if (daysWritten > 0) append(" \u00b7 $daysWritten ${if (daysWritten == 1) "day" else "days"} written")
        }
        Text(tally, color = AppTheme.current().textSecondary, maxLines = 1, style = AppTheme.current().typography.labelLarge)
    }
}

/**
 * The journal: the month beside the day on wide layouts; otherwise a week strip, with the month
 * opened in a sheet.
 */
@Composable
fun JournalScreen(
    notes: List<Note>,
    day: String,
    onSelect: (String) -> Unit,
    twoPane: Boolean,
) {
    // One entry per day: the first journal note with an entry wins.
    val entries = remember(notes) { NoteQuery.journals(notes).filter(Journal::hasEntry).distinctBy { it.day } }
    // Keys are day strings; entries are already distinct by day, so no note is lost to a duplicate
    // key here.
    val byDay = remember(entries) { entries.associateBy { it.day } }
    // The selected date; an unparsable day falls back to the current date.
    val focused = Journal.parse(day) ?: LocalDate.now()
    // Keyed on the first seven characters of day, so paging the grid to another month holds until
    // the selection moves into a different month, which resets it to focused's month; it is stored
    // as a string so it can be saved.
    var monthShown by rememberSaveable(day.take(7)) { mutableStateOf(YearMonth.from(focused).toString()) }
    // A stored string that fails to parse falls back to the focused month instead of throwing.
    val month = runCatching { YearMonth.parse(monthShown) }.getOrDefault(YearMonth.from(focused))
    val today = NotesEnv.today()
    // Only days with an entry count, and the streak is recomputed only when those entries or today
    // change.
    val streak = remember(entries, today) {
        val written = entries.map { it.day }.toSet()
        val now = Journal.parse(today) ?: LocalDate.now()
        Journal.streak(written, now)
    }

    // Both branches share month, byDay and streak; only the single-pane branch has the week strip
    // and the sheet.
    if (twoPane) {
        TwoPane(
            {
                // The selected cell comes from focused.
                MonthGrid(
                    month = month,
                    onMonth = { monthShown = it.toString() },
                    focused = focused,
                    today = today,
                    byDay = byDay,
                    onDay = onSelect,
                    modifier = Modifier.padding(horizontal = Spacing.lg),
                )
            },
            {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .imePadding(),
                ) {
                    // daysWritten is entries.size, the number of distinct days with an entry.
                    JournalDay(day, today, streak, entries.size)
                }
            },
            fraction = 0.42f,
        )
    } else {
        // Saveable, so an open month sheet stays open across recreation.
        var expanded by rememberSaveable { mutableStateOf(false) }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .imePadding(),
        ) {
            WeekStrip(
                focused = focused,
                today = today,
                byDay = byDay,
                onSelect = onSelect,
                expanded = expanded,
                onToggle = { expanded = !expanded },
                modifier = Modifier.padding(horizontal = Spacing.lg),
            )
            if (expanded) {
                // Dismissing the sheet clears expanded; picking a day below also closes it before
                // reporting the selection.
                Sheet(onDismiss = { expanded = false }, detents = setOf(SheetSize.Medium)) {
                    MonthGrid(
                        month = month,
                        onMonth = { monthShown = it.toString() },
                        focused = focused,
                        today = today,
                        byDay = byDay,
                        onDay = {
                            expanded = false
                            onSelect(it)
                        },
                        modifier = Modifier.padding(horizontal = Spacing.lg),
                    )
                }
            }
            // Sits in the same scroll as the strip, with imePadding keeping the editor above the
            // keyboard.
            JournalDay(day, today, streak, entries.size)
        }
    }
}

/**
 * Month header with previous and next buttons, a Monday-first row of weekday initials, then the
 * weeks of month; paging only calls onMonth and leaves the selected day unchanged.
 */
@Composable
fun MonthGrid(
    month: YearMonth,
    onMonth: (YearMonth) -> Unit,
    focused: LocalDate,
    today: String,
    byDay: Map<String, Note>,
    onDay: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Rebuilt only when the shown month changes.
    val weeks = remember(month) { Journal.monthGrid(month) }
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(Spacing.xs)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            NoteTile("Previous month", { onMonth(month.minusMonths(1)) }, icon = Symbol.Back.icon, filled = false)
            Text(
                month.format(MonthFmt),
                Modifier.weight(1f),
                color = AppTheme.current().textPrimary,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = AppTheme.current().typography.titleMedium,
            )
            NoteTile("Next month", { onMonth(month.plusMonths(1)) }, icon = Symbol.Forward.icon, filled = false)
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Spacing.xs)) {
            // take(1) turns the names into single initials, so T and S each appear twice.
            for (wd in listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")) {
                Text(
                    wd.take(1),
                    Modifier.weight(1f),
                    color = AppTheme.current().textSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.current().typography.labelSmall,
                )
            }
        }
        // The grid comes flat, seven cells a week; null cells pad the month's edges.
        weeks.chunked(7).forEachIndexed { index, week ->
            key(index) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Spacing.xs)) {
                    for (day in week) {
                        // A null cell becomes an empty weighted box, so each real day stays in its
                        // weekday column.
                        if (day == null) Box(modifier = Modifier.weight(1f))
                        else DayCell(
                            date = day,
                            selected = day == focused,
                            isToday = day.toString() == today,
                            note = byDay[day.toString()],
                            showWeekday = false,
                            onClick = { onDay(day.toString()) },
                            modifier = Modifier.weight(1f),
                        )
                    }
                }
            }
        }
    }
}

/** The week around [focused], paged a week at a time, with a toggle for the month. */
@Composable
fun WeekStrip(
    focused: LocalDate,
    today: String,
    byDay: Map<String, Note>,
    onSelect: (String) -> Unit,
    expanded: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only its first day is used here, as the animation target.
    val week = remember(focused) { Journal.weekOf(focused) }
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Paging moves the selection itself by seven days, so the same weekday stays selected;
            // month paging in the grid does not do this.
            NoteTile("Previous week", { onSelect(focused.minusDays(7).toString()) }, icon = Symbol.Back.icon, filled = false)
            // Shows the focused date's month even when the week spans two months.
            Text(
                focused.format(MonthFmt),
                Modifier.weight(1f),
                color = AppTheme.current().textPrimary,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = AppTheme.current().typography.titleMedium,
            )
            // The label and highlight follow expanded, so screen readers hear whether the next tap
            // shows or hides the month.
            NoteTile(
                if (expanded) "Hide month" else "Show month",
                onToggle,
                icon = Symbol.Month.icon,
                selected = expanded,
            )
            NoteTile("Next week", { onSelect(focused.plusDays(7).toString()) }, icon = Symbol.Forward.icon, filled = false)
        }
        // Targeting the week's first day means picking another day in the same week does not
        // animate; only a move to another week does.
        AnimatedContent(
            targetState = week.first(),
            transitionSpec = {
                // Slides the way the week moved.
                val direction = if (targetState.isAfter(initialState)) 1 else -1
                (slideInHorizontally(MotionSpecs.spring()) { it / 4 * direction } + fadeIn(MotionSpecs.tween(200))) togetherWith
                    (slideOutHorizontally(MotionSpecs.spring()) { -it / 4 * direction } + fadeOut(MotionSpecs.fastTween()))
            },
            label = "kn-week",
        ) { start ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Spacing.xs)) {
                // Built from start rather than focused, so the outgoing row keeps its own days
                // while it animates out.
                for (day in Journal.weekOf(start)) {
                    DayCell(
                        date = day,
                        selected = day == focused,
                        isToday = day.toString() == today,
                        note = byDay[day.toString()],
                        showWeekday = true,
                        onClick = { onSelect(day.toString()) },
                        modifier = Modifier.weight(1f),
                    )
                }
            }
        }
    }
}

/** Short English weekday name, e.g. "Mon". */
private fun weekdayShortName(date: LocalDate): String =
    date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.ENGLISH).take(3)
