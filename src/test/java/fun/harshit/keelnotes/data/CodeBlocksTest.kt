/*
 * Tests CodeBlocks. extract numbers fenced blocks in reading order, including blocks inside nested
 * quotes and an unclosed ~~~ fence, and indexByLine maps a block's line to its index. step moves
 * within bounds, and title builds the label.
 */
package `fun`.harshit.keelnotes.data

import org.junit.Assert.assertEquals
import org.junit.Test

class CodeBlocksTest {
    @Test
    fun extractNumbersBlocksInQuotesInReadingOrder() {
        val refs = CodeBlocks.extract("```Kotlin\na\n```\n> text\n> > ```sql\n> > b\n> > ```\n~~~\nc")
        assertEquals(
            listOf(listOf(0, "kotlin", "a", 0), listOf(1, "sql", "b", 4), listOf(2, "", "c", 7)),
            refs.map { listOf(it.index, it.lang, it.text, it.line) },
        )
        assertEquals(mapOf(0 to 0, 4 to 1, 7 to 2), CodeBlocks.indexByLine(refs))
    }

    @Test
    fun stepClampsToFirstAndLast() {
        // step(2,1,5) gives 3, and at the last index 4 it stays at 4. Moving below 0 stops at 0,
        // and with no blocks it gives -1.
        assertEquals(listOf(3, 4, 0, 0, -1),
            listOf(CodeBlocks.step(2, 1, 5), CodeBlocks.step(4, 1, 5), CodeBlocks.step(0, -1, 5),
                CodeBlocks.step(9, -20, 5), CodeBlocks.step(0, 1, 0)))
    }

    @Test
    fun titleNamesLanguageAndPosition() {
        // " KT" is trimmed and shown as kotlin, an empty language shows as "code", and index 1 is
        // shown as position 2.
        assertEquals("kotlin  2 of 5", CodeBlocks.title(CodeRef(1, " KT", "", 0), 5))
        assertEquals("code  1 of 1", CodeBlocks.title(CodeRef(0, "", "", 0), 1))
        assertEquals("cobol  3 of 3", CodeBlocks.title(CodeRef(2, "cobol", "", 0), 3))
    }
}
