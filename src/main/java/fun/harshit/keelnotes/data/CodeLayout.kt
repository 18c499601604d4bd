package `fun`.harshit.keelnotes.data

/** How fenced code behaves on a line that is longer than the window. */
enum class CodeLayout { Wrap, Scroll }
