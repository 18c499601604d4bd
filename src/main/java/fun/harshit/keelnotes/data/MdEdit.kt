package `fun`.harshit.keelnotes.data

import kotlin.math.max
import kotlin.math.min

/**
 * Pure text transforms. Every function takes the current text and a selection and returns
 * the new text plus the new selection.
 */
object MdEdit {
    /** Whole lines covered by the selection, as a replaceable range. */
    private fun lineRange(text: String, selStart: Int, selEnd: Int): Pair<Int, Int> {
        val s = min(selStart, selEnd).coerceIn(0, text.length)
        var e = max(selStart, selEnd).coerceIn(0, text.length)
        // A selection ending just after a newline would otherwise pull in the next line. For
        // "a\nb" selected 0..2, e becomes 1 and the range is just "a".
        if (e > s && text[e - 1] == '\n') e-- // don't swallow the break of the final line
        val start = if (s == 0) 0 else text.lastIndexOf('\n', s - 1) + 1
        var end = text.indexOf('\n', e)
        if (end < 0) end = text.length
        return Pair(start, end)
    }

    /** Wraps the selection in [left]/[right] (or inserts a placeholder), or unwraps it if already wrapped. */
    fun wrap(text: String, selStart: Int, selEnd: Int, left: String, right: String = left, placeholder: String = "text"): Edit {
        val s = min(selStart, selEnd).coerceIn(0, text.length)
        val e = max(selStart, selEnd).coerceIn(0, text.length)
        // An empty selection inserts the placeholder and selects it. With "**" at offset 3, the
        // selection becomes 5..9.
        if (s == e) {
            val out = text.substring(0, s) + left + placeholder + right + text.substring(s)
            return Edit(out, s + left.length, s + left.length + placeholder.length)
        }
        val selected = text.substring(s, e)
        // toggle off when surrounded or selection itself is wrapped
        if (selected.length >= left.length + right.length && selected.startsWith(left) && selected.endsWith(right)) {
            val out = text.substring(0, s) + selected.substring(left.length, selected.length - right.length) + text.substring(e)
            return Edit(out, s, e - left.length - right.length)
        }
        // The markers sit just outside the selection. The s check keeps the lookback from going
        // below 0.
        if (s >= left.length && text.startsWith(left, s - left.length) && text.startsWith(right, e)) {
            val out = text.substring(0, s - left.length) + selected + text.substring(e + right.length)
            return Edit(out, s - left.length, e - left.length)
        }
        val out = text.substring(0, s) + left + selected + right + text.substring(e)
        return Edit(out, s + left.length, e + left.length)
    }

    /** Prefix every line of the range, or strip the prefix if all already have it.
     *  Block prefixes (#, >) are prepended to lines lacking them; other prefixes replace
     *  an existing list marker, keeping its indentation. */
    fun prefixLines(text: String, selStart: Int, selEnd: Int, prefix: String): Edit {
        val (rangeStart, rangeEnd) = lineRange(text, selStart, selEnd)
        val lines = text.substring(rangeStart, rangeEnd).split("\n")
        // Any unprefixed line makes the whole range gain the prefix instead of losing it.
        val allPrefixed = lines.all { it.startsWith(prefix) }
        val replaced = lines.map { line ->
            when {
                allPrefixed -> line.removePrefix(prefix)
                // Heading and quote prefixes stack on top of list markers rather than replacing
                // them.
                prefix.startsWith("#") || prefix.startsWith(">") -> {
                    if (line.startsWith(prefix)) line else prefix + line
                }
                line.startsWith(prefix) -> line
                else -> {
                    // Swap an existing list marker for the prefix, keeping the indentation.
                    val m = LIST_PREFIX.find(line)
                    // For example, "  - item" with prefix "1. " becomes "  1. item".
                    if (m != null) m.groupValues[1] + prefix + line.substring(m.value.length)
                    else prefix + line
                }
            }
        }
        val newText = replaced.joinToString("\n")
        return Edit(text.substring(0, rangeStart) + newText + text.substring(rangeEnd), rangeStart, rangeStart + newText.length)
    }

    /** Move the line's existing `#`s to the next level ("#"→"##"→"###"→plain→"#"). */
    fun heading(text: String, selStart: Int): Edit {
        val (rangeStart, rangeEnd) = lineRange(text, selStart, selStart)
        val line = text.substring(rangeStart, rangeEnd)
        // Up to six hashes are recognised, but only levels 1 to 3 cycle. Level 3 and above are
        // stripped to plain text.
        val match = Regex("^(#{1,6}) ").find(line)
        val level = match?.groupValues?.get(1)?.length ?: 0
        var content = if (match != null) line.substring(match.value.length) else line
        if (level < 3) content = "#".repeat(level + 1) + " " + content
        val delta = content.length - line.length
        val newText = text.substring(0, rangeStart) + content + text.substring(rangeEnd)
        // Stripping makes delta negative. The clamp keeps the cursor from moving onto the previous
        // line.
        val pos = (selStart + delta).coerceAtLeast(rangeStart)
        return Edit(newText, pos, pos)
    }

    /** Numbered list: each line gets a running 1./2./3. in place of any list marker it had;
     *  if every line is already numbered, the numbers are removed instead. */
    fun numbered(text: String, selStart: Int, selEnd: Int): Edit {
        val (rangeStart, rangeEnd) = lineRange(text, selStart, selEnd)
        val lines = text.substring(rangeStart, rangeEnd).split("\n")
        val numberedPrefix = Regex("^(\\s*)\\d+[.)] ")
        // A blank line has no number, so a range containing one is numbered rather than stripped.
        val allNumbered = lines.all { numberedPrefix.containsMatchIn(it) }
        val replaced = lines.mapIndexed { i, line ->
            if (allNumbered) line.replace(numberedPrefix, "$1")
            else LIST_PREFIX.replace(line) { it.groupValues[1] }.replaceFirst(Regex("^\\s*"), "$0${i + 1}. ")
        }
        val newText = replaced.joinToString("\n")
        return Edit(text.substring(0, rangeStart) + newText + text.substring(rangeEnd), rangeStart, rangeStart + newText.length)
    }

    /** Leading indentation (group 1) followed by a bullet, checkbox or number marker. */
    private val LIST_PREFIX = Regex("^(\\s*)([-*+] \\[[ xX]] |[-*+] |\\d+[.)] )")

    /** Insert [block] block-level: on its own lines, separated from preceding text by a blank line. */
    fun insertBlock(text: String, selStart: Int, selEnd: Int, block: String): Edit {
        val s = min(selStart, selEnd).coerceIn(0, text.length)
        val e = max(selStart, selEnd).coerceIn(0, text.length)
        val before = text.substring(0, s)
        val after = text.substring(e)
        // This guarantees a blank line before the block unless it starts the text.
        val lead = when {
            before.isEmpty() -> ""
            before.endsWith("\n\n") -> ""
            before.endsWith("\n") -> "\n"
            else -> "\n\n"
        }
        val trail = if (after.startsWith("\n")) "" else "\n"
        val inserted = lead + block + trail
        return Edit(text.substring(0, s) + inserted + text.substring(e), s + inserted.length, s + inserted.length)
    }

    /** Replaces the selection with [ins] and puts the cursor after it. */
    fun insert(text: String, selStart: Int, selEnd: Int, ins: String): Edit {
        val s = min(selStart, selEnd).coerceIn(0, text.length)
        val e = max(selStart, selEnd).coerceIn(0, text.length)
        return Edit(text.substring(0, s) + ins + text.substring(e), s + ins.length, s + ins.length)
    }

    /** Wraps the selection (or a placeholder) in a markdown link and selects the "https://" URL part. */
    fun link(text: String, selStart: Int, selEnd: Int): Edit {
        val s = min(selStart, selEnd).coerceIn(0, text.length)
        val e = max(selStart, selEnd).coerceIn(0, text.length)
        val label = if (s == e) "link text" else text.substring(s, e)
        val out = text.substring(0, s) + "[$label](https://)" + text.substring(e)
        return Edit(out, s + 1 + label.length + 2, s + 1 + label.length + 2 + 8)
    }

    /** Wrap the selection in a fenced ```` ``` ```` code block tagged with [lang], putting the
     *  fences on their own lines and keeping the wrapped text selected. */
    fun codeBlock(text: String, selStart: Int, selEnd: Int, lang: String = ""): Edit {
        val s = min(selStart, selEnd).coerceIn(0, text.length)
        val e = max(selStart, selEnd).coerceIn(0, text.length)
        val before = text.substring(0, s)
        val selected = text.substring(s, e)
        val after = text.substring(e)
        // The opening fence always starts on its own line.
        val open = (if (before.isEmpty() || before.endsWith("\n")) "" else "\n") + "```$lang\n"
        val close = "\n```" + (if (after.startsWith("\n") || after.isEmpty()) "" else "\n")
        val out = before + open + selected + close + after
        // With an empty selection, the cursor lands on the empty line between the fences.
        val contentStart = before.length + open.length
        return Edit(out, contentStart, contentStart + selected.length)
    }
}
