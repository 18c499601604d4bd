/*
 * Turns Markdown text into a list of block nodes, and parses the text inside those blocks into
 * inline nodes. parse normalises line endings, splits the text into lines and passes them to
 * blocks. blocks tries fenced code, heading, rule, table, quote and list in that order, and treats
 * anything else as a paragraph. Each block records its first line index, shifted by base. Quotes
 * recurse into blocks, and bold, italic, strike and link labels recurse into inline. plain
 * flattens an inline tree back to text, and the object holds only constant patterns, so calls need
 * no ordering.
 */
package `fun`.harshit.keelnotes.data

object Markdown {

    /**
     * Group 1 is the run of hashes and its length is the level; group 2 is lazy so a closing hash
     * run is dropped, e.g. "## Title ##" gives level 2, text "Title".
     */
    private val HEADING = Regex("^ {0,3}(#{1,6})\\s+(.*?)(?:\\s+#+)?\\s*$")
    /**
     * The backreference forces one repeated character: "* * *" and "___" match, "-*-" does not.
     */
    private val RULE = Regex("^ {0,3}([-*_])(\\s*\\1){2,}\\s*$")
    /**
     * Group 1 is the indent, group 2 the bullet or number marker ending in . or ), group 3 the
     * item text; whitespace after the marker is required, so "-foo" is not an item.
     */
    private val LIST = Regex("^(\\s*)([-*+]|\\d{1,9}[.)])\\s+(.*)$")
    /**
     * Matched against the item text only: group 1 is the box character, group 2 the remaining
     * text.
     */
    private val CHECK = Regex("^\\[([ xX])]\\s?(.*)$")
    // `---`, `:--`, `--:` and `:-:` are all valid column alignments.
    private val TABLE_SEP = Regex("^\\s*\\|?\\s*:?-+:?\\s*(\\|\\s*:?-+:?\\s*)*\\|?\\s*$")
    /**
     * Only these characters can be backslash-escaped by inline; any other backslash stays literal.
     */
    private const val PUNCT = "\\`*_{}[]()#+-.!~|>"

    /**
     * Base 0 makes every block's line number an index into the normalised lines.
     */
    fun parse(text: String): List<MdBlock> =
        blocks(text.replace("\r\n", "\n").lines(), 0)

    /** Plain text of an inline tree; no formatting survives besides the words themselves. */
    fun plain(c: List<MdInline>): String = c.joinToString("") {
        // Break becomes a newline, images contribute only alt text and links only their label.
        when (it) {
            is MdInline.Text -> it.s
            is MdInline.Bold -> plain(it.c)
            is MdInline.Italic -> plain(it.c)
            is MdInline.Strike -> plain(it.c)
            is MdInline.Code -> it.s
            is MdInline.Link -> plain(it.label)
            is MdInline.Image -> it.alt
            MdInline.Break -> "\n"
        }
    }

    // ── inline ────────────────────────────────────────────────────────────────

    fun inline(s: String): List<MdInline> {
        // Literal characters gather in text, and flush emits them as one Text node before any
        // other node, so adjacent literals merge.
        val out = ArrayList<MdInline>()
        val text = StringBuilder()
        fun flush() { if (text.isNotEmpty()) { out += MdInline.Text(text.toString()); text.setLength(0) } }
        var i = 0
        while (i < s.length) {
            val c = s[i]
            if (c == '\n') { flush(); out += MdInline.Break; i++; continue }
            // backslash escapes the next char (\*literal\*)
            if (c == '\\' && i + 1 < s.length && s[i + 1] in PUNCT) { text.append(s[i + 1]); i += 2; continue }
            // inline code — `` can contain a backtick by using matching runs
            if (c == '`') {
                // The closing run must be as long as the opening run, so "`` a`b ``" yields code
                // "a`b".
                var run = 0
                while (i + run < s.length && s[i + run] == '`') run++
                val ticks = "`".repeat(run)
                val close = s.indexOf(ticks, i + run)
                // Requires non-empty content; without a closing run the backticks are kept as
                // literal text.
                if (close > i + run) {
                    flush(); out += MdInline.Code(s.substring(i + run, close).trim()); i = close + run; continue
                }
                text.append(ticks); i += run; continue
            }
            // The image alt text is the raw label, not parsed inline.
            if (c == '!' && s.startsWith("![", i)) {
                linkAt(s, i + 1)?.let { (label, dest, end) ->
                    flush(); out += MdInline.Image(label, dest); i = end; continue
                }
                text.append(c); i++; continue
            }
            if (c == '[') {
                linkAt(s, i)?.let { (label, dest, end) ->
                    flush(); out += MdInline.Link(inline(label), dest); i = end; continue
                }
                text.append(c); i++; continue
            }
            // Bold needs a non-space right after the opener and non-empty content; "**a**" gives
            // Bold([Text "a"]), otherwise both characters stay literal.
            if ((c == '*' || c == '_') && s.startsWith("$c$c", i)) {
                val end = s.indexOf("$c$c", i + 2)
                if (end > i + 2 && !s[i + 2].isWhitespace()) {
                    flush(); out += MdInline.Bold(inline(s.substring(i + 2, end))); i = end + 2; continue
                }
                text.append("$c$c"); i += 2; continue
            }
            if (c == '*' || c == '_') {
                // `_` is not italic when it touches a word character; `*` has no such guard.
                val next = if (c == '_' && i > 0 && s[i - 1].isLetterOrDigit()) null else s.getOrNull(i + 1)
                if (next != null && !next.isWhitespace()) {
                    var end = -1; var j = i + 1
                    while (j < s.length) {
                        // A closer is the same character, not doubled (which would be a bold
                        // pair), not after whitespace, and for underscore not followed by a letter
                        // or digit.
                        if (s[j] == c && s.getOrNull(j + 1) != c && !s[j - 1].isWhitespace() &&
                            !(c == '_' && s.getOrNull(j + 1)?.isLetterOrDigit() == true)) { end = j; break }
                        j++
                    }
                    if (end > i + 1) {
                        flush(); out += MdInline.Italic(inline(s.substring(i + 1, end))); i = end + 1; continue
                    }
                }
                text.append(c); i++; continue
            }
            // Strike has no whitespace rule; unmatched or empty "~~" stays literal.
            if (c == '~' && s.startsWith("~~", i)) {
                val end = s.indexOf("~~", i + 2)
                if (end > i + 2) { flush(); out += MdInline.Strike(inline(s.substring(i + 2, end))); i = end + 2; continue }
                text.append("~~"); i += 2; continue
            }
            // bare URL autolink
            if (c == 'h' && (s.startsWith("http://", i) || s.startsWith("https://", i)) &&
                (i == 0 || !s[i - 1].isLetterOrDigit())) {
                var j = i
                while (j < s.length && !s[j].isWhitespace() && s[j] != '<') j++
                while (j > i && s[j - 1] in ".,;:!?)'\"") j--
                val url = s.substring(i, j)
                flush(); out += MdInline.Link(listOf(MdInline.Text(url)), url); i = j; continue
            }
            text.append(c); i++
        }
        flush()
        return out
    }

    /** A `[label](dest)` starting at `[`: the label, destination, and index past
     *  the `)`. Destinations with balanced parentheses survive — only a newline
     *  kills the link. */
    private fun linkAt(s: String, at: Int): Triple<String, String, Int>? {
        // Finds the ']' matching the opening '[' by depth; escaped characters are skipped, so "\]"
        // does not close the label.
        var depth = 0
        var k = at
        while (k < s.length) {
            when (s[k]) {
                '\\' -> k++
                '[' -> depth++
                ']' -> { depth--; if (depth == 0) break }
            }
            k++
        }
        // The '(' must follow the ']' directly, otherwise there is no link.
        if (k >= s.length || k + 1 >= s.length || s[k + 1] != '(') return null
        // Parentheses are counted from 1, so "[a](b (c))" keeps destination "b (c)".
        var level = 1
        var j = k + 2
        while (j < s.length) {
            when (s[j]) {
                '(' -> level++
                ')' -> { level--; if (level == 0) break }
            }
            if (s[j] == '\n') return null
            j++
        }
        if (j >= s.length) return null
        // drop an optional title in quotes: (url "title")
        val dest = s.substring(k + 2, j).trim()
            .let { val t = it.indexOf(" \""); if (t == -1) it else it.substring(0, t) }.trim()
        // An empty destination such as "[a]()" is not a link.
        if (dest.isEmpty()) return null
        // The label excludes the brackets; the index points past ')', where inline resumes.
        return Triple(s.substring(at + 1, k), dest, j + 1)
    }

    // ── blocks ────────────────────────────────────────────────────────────────

    private fun blocks(lines: List<String>, base: Int): MutableList<MdBlock> {
        val out = mutableListOf<MdBlock>()
        var i = 0
        while (i < lines.size) {
            val l = lines[i]
            if (l.isBlank()) { i++; continue }
            // fenced code passes through untouched — no markdown runs inside
            fence(l)?.let { marker ->
                val lang = l.trimStart().drop(3).trim().lowercase()
                val body = ArrayList<String>()
                var j = i + 1
                // A fence closes on any line starting with the same marker; an unclosed fence
                // takes the rest of the input.
                while (j < lines.size && !lines[j].trimStart().startsWith(marker)) { body += lines[j]; j++ }
                // Skips the closing fence line so it is not parsed again.
                if (j < lines.size) j++
                out += MdBlock.Code(base + i, lang, body.joinToString("\n"))
                i = j; continue
            }
            HEADING.find(l)?.let {
                out += MdBlock.Heading(base + i, it.groupValues[1].length, inline(it.groupValues[2]))
                i++; continue
            }
            if (RULE.containsMatchIn(l)) { out += MdBlock.Rule(base + i); i++; continue }
            // Alignment codes are 0 none, 1 left, 2 centred, 3 right; rows keep their own cell
            // counts and are not padded to the header.
            if (isTableStart(lines, i)) {
                val header = cells(l).map(::inline)
                val align = cells(lines[i + 1]).map { c ->
                    when {
                        c.startsWith(":") && c.endsWith(":") -> 2   // centred
                        c.endsWith(":") -> 3                        // right
                        c.startsWith(":") -> 1                      // left
                        else -> 0
                    }
                }
                val rows = ArrayList<List<List<MdInline>>>()
                var j = i + 2
                // Body rows continue while lines are non-blank and contain a pipe.
                while (j < lines.size && lines[j].isNotBlank() && lines[j].contains('|')) {
                    rows += cells(lines[j]).map(::inline); j++
                }
                out += MdBlock.Table(base + i, header, align, rows)
                i = j; continue
            }
            if (isQuote(l)) {
                val body = ArrayList<String>()
                var j = i
                while (j < lines.size && isQuote(lines[j])) {
                    // Strips one '>' and one following space, so nested quotes and lists are
                    // parsed recursively; body indexes line up with the outer lines, so base + i
                    // keeps numbers absolute.
                    body += lines[j].trimStart().removePrefix(">").removePrefix(" "); j++
                }
                out += MdBlock.Quote(base + i, blocks(body, base + i))
                i = j; continue
            }
            LIST.find(l)?.let { first ->
                val ordered = first.groupValues[2][0].isDigit()
                val items = ArrayList<MdItem>()
                var j = i
                while (j < lines.size) {
                    val m = LIST.find(lines[j]) ?: break
                    val marker = m.groupValues[2]
                    // Tabs count as four spaces, two spaces per level, capped at 6: "    - x" is
                    // level 2.
                    val indent = (m.groupValues[1].replace("\t", "    ").length / 2).let { if (it > 6) 6 else it }
                    val cx = CHECK.find(m.groupValues[3])
                    // Number is the marker without its '.' or ')'; checked is null without a box,
                    // true for x or X.
                    items += MdItem(base + j, indent,
                        if (marker[0].isDigit()) marker.dropLast(1).toIntOrNull() else null,
                        cx?.groupValues?.get(1)?.let { it != " " },
                        inline(cx?.groupValues?.get(2) ?: m.groupValues[3]))
                    j++
                }
                out += MdBlock.Items(base + i, ordered, items)
                i = j; continue
            }
            // paragraph — runs until a blank line or the start of another block
            val body = ArrayList<String>()
            var j = i
            // The j == i test always takes the first line, so the outer loop advances even if
            // startsBlock would match.
            while (j < lines.size && lines[j].isNotBlank() && (j == i || !startsBlock(lines, j))) { body += lines[j]; j++ }
            out += MdBlock.Paragraph(base + i, inline(body.joinToString("\n")))
            i = j
        }
        return out
    }

    /**
     * Mirrors the checks in blocks so a paragraph stops where any other block would begin, e.g. at
     * a "1. " line.
     */
    private fun startsBlock(lines: List<String>, i: Int): Boolean {
        val l = lines[i]
        return fence(l) != null || HEADING.containsMatchIn(l) || RULE.containsMatchIn(l) ||
            isQuote(l) || LIST.containsMatchIn(l) || isTableStart(lines, i)
    }

    private fun isQuote(l: String) = l.trimStart().startsWith(">")

    /**
     * Cheap contains checks run before the separator regex, which must match the next line.
     */
    private fun isTableStart(lines: List<String>, i: Int) =
        i + 1 < lines.size && lines[i].contains('|') && lines[i + 1].contains('-') &&
            lines[i + 1].contains('|') && TABLE_SEP.containsMatchIn(lines[i + 1])

    /**
     * Returns the marker kind so a fence only closes with the same kind.
     */
    private fun fence(l: String): String? {
        val t = l.trimStart()
        return when {
            t.startsWith("```") -> "```"
            t.startsWith("~~~") -> "~~~"
            else -> null
        }
    }

    /** Cells of one | row: escaped pipes (\|) stay inside their cell. */
    private fun cells(row: String): List<String> =
        row.trim().removePrefix("|").let { if (it.endsWith("|") && !it.endsWith("\\|")) it.dropLast(1) else it }
            .split(Regex("(?<!\\\\)\\|"))
            .map { it.trim().replace("\\|", "|") }
}
