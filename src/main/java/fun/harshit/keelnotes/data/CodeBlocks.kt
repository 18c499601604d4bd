package `fun`.harshit.keelnotes.data

/**
 * Numbering and navigation for the fenced code blocks in a note.
 *
 * Each block gets an [CodeRef.index] — its position in document order — so a note
 * can show which block is which and step to the next or previous one. The numbers
 * are recomputed from the body, never stored.
 */
object CodeBlocks {

    /**
     * Every code block in [body], in document order, with its 0-based index.
     * Blocks nested in a blockquote are found too, and numbered in the order a
     * reader meets them.
     */
    fun extract(body: String): List<CodeRef> = extract(Markdown.parse(body))

    /**
     * Every code block in an already-parsed [blocks] list, in document order;
     * blocks inside quotes are included.
     */
    fun extract(blocks: List<MdBlock>): List<CodeRef> {
        val out = ArrayList<CodeRef>()
        fun walk(list: List<MdBlock>) {
            // out.size is the index the next block gets, so numbering runs on through nested
            // quotes in reading order. Only quotes are descended into, and code inside any other
            // block kind is not numbered.
            for (b in list) when (b) {
                is MdBlock.Code -> out += CodeRef(out.size, b.lang, b.text, b.line)
                is MdBlock.Quote -> walk(b.blocks)
                else -> Unit
            }
        }
        walk(blocks)
        return out
    }

    /**
     * Map a code block's document line to its index, so a rendered block can ask
     * "which block am I?" with the one handle it has.
     */
    fun indexByLine(refs: List<CodeRef>): Map<Int, Int> =
        refs.associate { it.line to it.index }

    /**
     * Step from [index] by [delta], clamped to the first and last block — the rule
     * behind the Previous / Next buttons. Returns -1 when there are no blocks.
     */
    fun step(index: Int, delta: Int, count: Int): Int {
        // With no blocks there is nothing to clamp to, so -1 is the sentinel. Otherwise step(4, 1,
        // 5) stays at 4 and step(0, -1, 5) stays at 0.
        if (count <= 0) return -1
        return (index + delta).coerceIn(0, count - 1)
    }

    /**
     * What to call a block in the toolbar: its language and where it falls in the
     * note ("kotlin  2 of 5"). An unlabelled block is called "code".
     */
    fun title(ref: CodeRef, count: Int): String =
        "${Highlighter.canonical(ref.lang) ?: ref.lang.ifBlank { "code" }}  ${ref.index + 1} of $count"
}
