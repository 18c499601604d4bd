package `fun`.harshit.keelnotes.data

/**
 * A fenced code block in a note.
 *
 * [line] is the block's source line in the note. [index] is its zero-based
 * position in document order; it is computed, never stored.
 */
class CodeRef(val index: Int, val lang: String, val text: String, val line: Int)
