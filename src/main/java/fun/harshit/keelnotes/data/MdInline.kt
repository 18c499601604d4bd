/*
 * Inline nodes form a tree: Text, Code and Image hold plain strings, while Bold, Italic, Strike
 * and Link labels nest child nodes.
 */
package `fun`.harshit.keelnotes.data

/** One renderable inline node. */
sealed interface MdInline {
    data class Text(val s: String) : MdInline
    data class Code(val s: String) : MdInline
    data class Bold(val c: List<MdInline>) : MdInline
    data class Italic(val c: List<MdInline>) : MdInline
    data class Strike(val c: List<MdInline>) : MdInline
    data class Link(val label: List<MdInline>, val url: String) : MdInline
    data class Image(val alt: String, val url: String) : MdInline
    /**
     * Break has no fields, so one shared object serves every occurrence.
     */
    data object Break : MdInline
}
