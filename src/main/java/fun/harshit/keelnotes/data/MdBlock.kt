/*
 * Represents parsed Markdown as a tree of block nodes, each carrying a source line number; Quote
 * nests further blocks, while the other variants hold inline runs, list items or table cells.
 */
package `fun`.harshit.keelnotes.data

// Block-level Markdown elements.
sealed interface MdBlock {
    val line: Int
    data class Heading(override val line: Int, val level: Int, val content: List<MdInline>) : MdBlock
    data class Paragraph(override val line: Int, val content: List<MdInline>) : MdBlock
    data class Code(override val line: Int, val lang: String, val text: String) : MdBlock
    data class Quote(override val line: Int, val blocks: List<MdBlock>) : MdBlock
    data class Items(override val line: Int, val ordered: Boolean, val items: List<MdItem>) : MdBlock
    /**
     * Each row, like header, is a list of cells, and each cell is a list of inline runs.
     */
    data class Table(
        override val line: Int,
        val header: List<List<MdInline>>,
        val aligns: List<Int>,
        val rows: List<List<List<MdInline>>>,
    ) : MdBlock
    data class Rule(override val line: Int) : MdBlock
}
