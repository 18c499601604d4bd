package `fun`.harshit.keelnotes.data

/**
 * Pure helpers for code blocks, split per line so a block can either wrap or
 * scroll horizontally.
 */
object CodeLines {

    /**
     * The lines of a block's stored [text]. A trailing newline would render as a
     * spurious empty final line, so it is dropped — `"a\nb\n"` is two lines.
     */
    fun split(text: String): List<String> {
        // CRLF is normalised first so a '\r' never lingers at the end of a line.
        val lines = text.replace("\r\n", "\n").split("\n")
        // Only one trailing empty line is dropped: "a\n\n" gives ["a", ""]. An empty text stays as
        // one empty line.
        return if (lines.size > 1 && lines.last().isEmpty()) lines.dropLast(1) else lines
    }

    /** [split], over tokens that already carry their colours. */
    fun splitTokens(tokens: List<Token>): List<List<Token>> {
        val out = mutableListOf<MutableList<Token>>()
        var cur = mutableListOf<Token>()
        for (t in tokens) {
            // A token that spans a newline is cut at each break, and every piece after the first
            // starts a new line.
            val parts = t.text.split("\n")
            parts.forEachIndexed { i, part ->
                if (i > 0) { out += cur; cur = mutableListOf() }
                // Empty pieces are skipped, so no line holds a zero-length token, but an empty
                // line is still emitted.
                if (part.isNotEmpty()) cur += Token(t.type, part)
            }
        }
        out += cur
        // This mirrors the trailing-newline rule in split.
        return if (out.size > 1 && out.last().isEmpty()) out.dropLast(1) else out
    }

    /**
     * The gutter width in digits for a block of [count] lines, so the numbers
     * line up in one column.
     */
    fun digits(count: Int): Int = maxOf(1, count.coerceAtLeast(1).toString().length)

    /**
     * label(7, 120) gives "  7", padded to three digits.
     */
    fun label(number: Int, count: Int): String = "$number".padStart(digits(count), ' ')

    /** A tab is shown as four spaces. */
    fun showTabs(line: String) = line.replace("\t", "    ")

    /** The longest rendered line, for a horizontal scroller to be sized to. */
    fun longest(lines: List<String>): Int = lines.maxOfOrNull { showTabs(it).length } ?: 0

    /** Line [i] of the block's [text], or null past the end. */
    fun lineAt(text: String, i: Int): String? =
        split(text).getOrNull(i)

    /** The layout for a block: wrapping, or scrolling horizontally. */
    fun layout(wrap: Boolean): CodeLayout =
        if (wrap) CodeLayout.Wrap else CodeLayout.Scroll
}
