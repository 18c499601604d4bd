/*
 * Checks MdEdit's edits, which return an Edit holding the new text and the selection start and
 * end, along with the helpers toggleCheck, continueList and wordCount. The tests cover inline
 * markers, line prefixes, heading levels and numbering, links, code fences and inserted blocks, as
 * well as checkbox toggling, list continuation on Enter and word counting.
 */
package `fun`.harshit.keelnotes.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MdEditTest {
    /**
     * Joins all three fields into one string so a mismatch shows them together; end defaults to
     * start when the result is a bare cursor.
     */
    private fun check(e: Edit, text: String, start: Int, end: Int = start) =
        assertEquals("$text|$start|$end", "${e.text}|${e.start}|${e.end}")

    @Test
    fun wrapInsertsWrapsAndToggles() {
        // With no selection, wrap inserts the placeholder "text" between the markers and selects
        // it, from 3 to 7.
        check(MdEdit.wrap("ab", 1, 1, "**"), "a**text**b", 3, 7)
        // The selected "b" at 2..3 is wrapped and stays selected, shifted by the two marker
        // characters to 4..5.
        check(MdEdit.wrap("a b c", 2, 3, "**"), "a **b** c", 4, 5)
        check(MdEdit.wrap("a **b** c", 2, 7, "**"), "a b c", 2, 3) // selection holds the markers
        check(MdEdit.wrap("a **b** c", 4, 5, "**"), "a b c", 2, 3) // markers around the selection
    }

    @Test
    fun prefixLines() {
        // a selection ending right after a newline leaves the next line alone
        check(MdEdit.prefixLines("a\nb\nc", 0, 4, "- "), "- a\n- b\nc", 0, 7)
        // When every selected line already has the prefix, it is removed instead.
        check(MdEdit.prefixLines("- a\n- b", 0, 7, "- "), "a\nb", 0, 3)
        // Start after end is accepted. A mix of prefixed and bare lines ends with every line
        // prefixed, and the selection spans both lines.
        check(MdEdit.prefixLines("- a\nb", 5, 0, "- "), "- a\n- b", 0, 7)
        assertEquals("  - [ ] a", MdEdit.prefixLines("  * a", 0, 0, "- [ ] ").text) // marker swapped
        assertEquals("> - a", MdEdit.prefixLines("- a", 0, 0, "> ").text)           // block prefix stacks
    }

    @Test
    fun headingCyclesThreeLevels() {
        var t = "x"
        val seen = (1..4).map { t = MdEdit.heading(t, 0).text; t }
        assertEquals(listOf("# x", "## x", "### x", "x"), seen)
        // Cursor 4 is on the second line, since "l1\n" takes 3 characters, and adding "# " moves
        // it 2 places to 6.
        check(MdEdit.heading("l1\nab", 4), "l1\n# ab", 6)
        // The cursor at 4 sat inside the removed "### ", so it ends at the line start, 3.
        check(MdEdit.heading("l1\n### ab", 4), "l1\nab", 3) // cursor kept on its line
    }

    @Test
    fun numberedReplacesMarkersOrStripsNumbers() {
        // A bare line, a bullet and a checkbox item all become 1 to 3. The end moves from 13 to 14
        // because "1. " is added while "- " and "* [ ] " become "2. " and "3. ".
        check(MdEdit.numbered("a\n- b\n* [ ] c", 0, 13), "1. a\n2. b\n3. c", 0, 14)
        // When every line is numbered, with "." or ")", the numbers are stripped.
        check(MdEdit.numbered("1. a\n2) b", 0, 9), "a\nb", 0, 3)
        // The number takes the marker's place after the indentation, so a nested item stays nested.
        check(MdEdit.numbered("  - a", 0, 0), "  1. a", 0, 6)
        check(MdEdit.numbered("  1. a", 0, 0), "  a", 0, 3)
    }

    @Test
    fun linkCodeBlockAndInsertBlock() {
        check(MdEdit.link("go", 0, 2), "[go](https://)", 5, 13)
        // With nothing selected the label is "link text", and the URL is again selected.
        check(MdEdit.link("", 0, 0), "[link text](https://)", 12, 20)
        // The selected "b" is fenced, with the language on the opening line. A newline goes before
        // the fence because "a" precedes it, and "b" stays selected at 8..9.
        check(MdEdit.codeBlock("ab", 1, 2, "kt"), "a\n```kt\nb\n```", 8, 9)
        // With no selection an empty fence is inserted, and the cursor lands inside it at 4.
        check(MdEdit.codeBlock("y", 0, 0), "```\n\n```\ny", 4)
        // insertBlock pads the block with a blank line before it and a newline after it, then puts
        // the cursor after the block.
        check(MdEdit.insertBlock("ab", 2, 2, "B"), "ab\n\nB\n", 6)
        check(MdEdit.insertBlock("a\nb", 2, 2, "B"), "a\n\nB\nb", 5)
        // The blank lines already around the cursor are reduced to a single one.
        check(MdEdit.insertBlock("a\n\n\nb", 3, 3, "B"), "a\n\nB\nb", 4)
        // At the start of empty text no leading blank line is added.
        check(MdEdit.insertBlock("", 0, 0, "B"), "B\n", 2)
    }

    @Test
    fun toggleCheckFlipsOnlyCheckboxLines() {
        val body = "a\n  * [X] t\n- [ ]u"
        assertEquals("a\n  - [ ] t\n- [ ]u", toggleCheck(body, 1))
        assertEquals("a\n  * [X] t\n- [x] u", toggleCheck(body, 2))
        assertEquals(body, toggleCheck(body, 0))
        assertEquals(body, toggleCheck(body, 9))
    }

    @Test
    fun continueListOnEnter() {
        // continueList gets the text before and after Enter plus the cursor. It repeats the item
        // marker on the new line and returns the new text with the new cursor.
        assertEquals("* a\n* " to 6, continueList("* a", "* a\n", 4))
        // Indentation is kept, and a checked box restarts unchecked.
        assertEquals("  - [x] a\n  - [ ] " to 18, continueList("  - [x] a", "  - [x] a\n", 10))
        // Enter in the middle of an item carries the tail "b" into the new item.
        assertEquals("- a\n- b" to 6, continueList("- ab", "- a\nb", 4))
        assertEquals("- a\n\n" to 5, continueList("- a\n- ", "- a\n- \n", 7)) // empty item exits
        // Null means there is nothing to continue: the line is not a list item, or no newline was
        // added at the cursor.
        assertNull(continueList("a", "a\n", 2))
        assertNull(continueList("- a", "- ax", 4))
    }

    @Test
    fun wordCountSkipsMarkup() {
        // Markers such as "- [x]", "-" and "--" are not counted, so buy, milk, one, two and 3 make
        // 5.
        assertEquals(5, wordCount("- [x] buy milk\n- one\n  two -- 3"))
    }
}
