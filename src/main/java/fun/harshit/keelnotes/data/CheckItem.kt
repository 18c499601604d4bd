package `fun`.harshit.keelnotes.data

/** One `- [ ]` / `- [x]` checkbox line in a note. */
data class CheckItem(val line: Int, val text: String, val done: Boolean)
