package `fun`.harshit.keelnotes.data

import java.time.ZoneId

const val KIND_NOTE = "note"
const val KIND_JOURNAL = "journal"

/**
 * Derives a note's headline for display when `title` is blank: the first
 * non-empty line of the body (leading checkbox/bullet markers stripped),
 * capped at 60 characters; falls back to "Untitled" when there is none.
 */
fun displayTitle(n: Note): String {
    val t = n.title.trim()
    if (t.isNotEmpty()) return t
    return n.body.lineSequence()
        .map { stripMarker(it).trim() }
        .firstOrNull { it.isNotEmpty() }
        ?.take(60) ?: "Untitled"
}

/**
 * Preview text: the body's non-empty lines (markers stripped) joined, skipping
 * the first one when it stands in as the title; at most [max] characters.
 */
fun preview(n: Note, max: Int = 160): String =
    n.body.lineSequence()
        .map { stripMarker(it).trim() }
        .filter { it.isNotEmpty() }
        .drop(if (n.title.isBlank()) 1 else 0)
        .joinToString("  ")
        .take(max)

private fun stripMarker(line: String): String {
    // Checkbox lines also match BULLET_LINE, so CHECK_LINE must be tried first.
    CHECK_LINE.matchEntire(line)?.let { return it.groupValues[3] }
    BULLET_LINE.matchEntire(line)?.let { return it.groupValues[3] }
    return line
}

/**
 * Humanizes an epoch-millis timestamp as a recency label: "just now",
 * "23 min ago", "5 h ago", or — a day or more back — the same day
 * label the journal uses. Empty string for [ms] <= 0.
 */
fun agoText(
    ms: Long,
    now: Long = System.currentTimeMillis(),
    zone: ZoneId = ZoneId.systemDefault(),
): String {
    if (ms <= 0L) return ""
    // A future timestamp gives negative minutes and shows "just now".
    val mins = (now - ms) / 60_000
    return when {
        mins < 1 -> "just now"
        mins < 60 -> "$mins min ago"
        // Integer division: 150 minutes shows "2 h ago".
        mins < 24 * 60 -> "${mins / 60} h ago"
        else -> Journal.dayLabel(Journal.dayKey(ms, zone), Journal.dayKey(now, zone))
    }
}

/**
 * The space after "]" is optional, so "- [x]done" is a checkbox whose text is "done".
 */
private val CHECK_LINE = Regex("""^(\s*)[-*] \[([ xX])\] ?(.*)$""")
private val BULLET_LINE = Regex("""^(\s*)([-*]) (.*)$""")

/** All checklist entries, in document order (line = index within the body). */
fun checklistItems(body: String): List<CheckItem> =
    body.lines().mapIndexedNotNull { i, line ->
        CHECK_LINE.matchEntire(line)?.let {
            CheckItem(i, it.groupValues[3], it.groupValues[2] != " ")
        }
    }

/** Checked / total for a "done/total" progress label. */
fun checklistProgress(body: String): Pair<Int, Int> {
    val items = checklistItems(body)
    return items.count { it.done } to items.size
}

/** Toggle the checkbox on [line]; text otherwise unchanged. */
fun toggleCheck(body: String, line: Int): String {
    // lines() also splits on "\r\n" and "\r", so the joined result uses "\n" only.
    val lines = body.lines().toMutableList()
    val current = lines.getOrNull(line) ?: return body
    val m = CHECK_LINE.matchEntire(current) ?: return body
    val mark = if (m.groupValues[2] == " ") "x" else " "
    // The rebuilt line always uses "-" and exactly one space after "]". "X" counts as checked and
    // toggles to " ".
    lines[line] = "${m.groupValues[1]}- [$mark] ${m.groupValues[3]}"
    return lines.joinToString("\n")
}

/**
 * Continues a list when a newline was typed (i.e. [newBody] is [old] with
 * exactly one "\n" inserted at [cursor]): a list-marker line ("- [ ]", "-", "*")
 * carries its indent + marker onto the new empty line; Enter on an empty
 * marker line instead removes that marker line's marker, exiting the list.
 * Returns the new body and cursor position, or null when nothing changes.
 */
fun continueList(old: String, newBody: String, cursor: Int): Pair<String, Int>? {
    if (newBody.length != old.length + 1) return null
    if (cursor < 1 || cursor > newBody.length) return null
    val i = cursor - 1
    if (newBody[i] != '\n') return null
    // Only a single newline typed at the cursor continues a list; a paste or any other edit that
    // also grows the text by one character fails this check.
    if (newBody.substring(0, i) + newBody.substring(cursor) != old) return null

    // Starts searching before the inserted newline. When cursor is 1, fromIndex is -1, lastIndexOf
    // returns -1 and lineStart is 0.
    val lineStart = newBody.lastIndexOf('\n', cursor - 2) + 1
    val line = newBody.substring(lineStart, i)
    val box = CHECK_LINE.matchEntire(line)
    val bullet = if (box == null) BULLET_LINE.matchEntire(line) else null
    val marker: String
    val text: String
    when {
        box != null -> {
            // A continued checkbox always starts unchecked and always uses "-", even after "*".
            marker = box.groupValues[1] + "- [ ] "
            text = box.groupValues[3]
        }
        bullet != null -> {
            marker = bullet.groupValues[1] + bullet.groupValues[2] + " "
            text = bullet.groupValues[3]
        }
        else -> return null
    }
    return if (text.isBlank()) {
        // Empty marker line: drop the marker so Enter exits the list.
        val bodyOut = newBody.substring(0, lineStart) + "\n" + newBody.substring(cursor)
        Pair(bodyOut, lineStart + 1)
    } else {
        val bodyOut = newBody.substring(0, cursor) + marker + newBody.substring(cursor)
        Pair(bodyOut, cursor + marker.length)
    }
}

/** Words in the body (checkbox markup stripped). */
fun wordCount(body: String): Int =
    body.lineSequence().sumOf { line ->
        val text = CHECK_LINE.matchEntire(line)?.groupValues?.get(3) ?: line
        // Tokens without a letter or digit, such as "-" or the empty token before leading spaces,
        // are not counted.
        text.split(Regex("\\s+")).count { it.any(Char::isLetterOrDigit) }
    }

/** Words in this text, as [wordCount] counts them. */
@JvmName("wordCountOf") fun String.wordCount(): Int = wordCount(this)

/**
 * Title and body from shared content: the subject, trimmed and capped at
 * 100 characters, becomes the title; the trimmed text becomes the body.
 */
fun noteFromShared(text: String?, subject: String?): Pair<String, String> {
    val t = (text ?: "").trim()
    val s = (subject ?: "").trim().take(100)
    return Pair(s, t)
}

/** Normalize a raw comma/space separated list into clean tags. */
fun parseTags(input: String): List<String> =
    input.split(',', ' ', '\n', '\t', ';')
        .map { it.trim().trim('#').lowercase().filter { ch -> ch.isLetterOrDigit() || ch == '-' || ch == '_' || ch == '/' }.take(32) }
        .filter { it.isNotEmpty() }
        .toSet()
        .take(12)

/**
 * parseTags reads this output back to the same tags.
 */
fun formatTags(tags: List<String>): String = tags.joinToString(" ") { "#$it" }

/** Appends a fresh unchecked checkbox line, starting a new line if needed. */
fun addChecklistLine(body: String): String =
    when {
        body.isEmpty() -> "- [ ] "
        body.endsWith("\n") -> "${body}- [ ] "
        else -> "$body\n- [ ] "
    }
