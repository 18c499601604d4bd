package `fun`.harshit.keelnotes.data

/**
 * One list item: its source [line], nesting [depth], [number] for ordered items, [checked]
 * state for checkbox rows, and its inline-parsed [content].
 */
class MdItem(val line: Int, val depth: Int, val number: Int?, val checked: Boolean?, val content: List<MdInline>)
