/*
 * Checks the ink model: InkCodec turns an InkDoc of strokes into text and back, rounding values
 * and dropping malformed parts. InkHistory keeps undo and redo steps over a stroke list.
 * InkMath.hit finds the stroke lying under a point within a radius.
 */
package `fun`.harshit.keelnotes.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class InkTest {
    /**
     * Builds a stroke from flat x, y pairs, with 0 and 1 for its two leading fields; no arguments
     * give a stroke with no points.
     */
    private fun s(vararg xy: Float) = InkStroke(0, 1, xy.toList().chunked(2).map { InkPoint(it[0], it[1]) })

    @Test
    fun codecRoundTripsRounded() {
        // Encoding rounds the scale to two decimals (2.625 becomes 2.63), coordinates to one
        // (12.36 to 12.4, 6.71 to 6.7) and the third point value to two (0.456 to 0.46). The
        // decoded doc therefore equals the rounded doc, not the input.
        val doc = InkDoc(300, 200, 2.625f, listOf(InkStroke(3, 2, listOf(InkPoint(12.36f, 6.71f, 0.456f), InkPoint(1f, 2f)))))
        assertEquals(
            InkDoc(300, 200, 2.63f, listOf(InkStroke(3, 2, listOf(InkPoint(12.4f, 6.7f, 0.46f), InkPoint(1f, 2f))))),
            InkCodec.decode(InkCodec.encode(doc)),
        )
    }

    @Test
    fun decodeClampsAndDropsBrokenStrokes() {
        // Point arrays are read in threes, so the trailing 7 is dropped and [1,2] yields no point.
        // Strokes left with no points, such as {"c":1}, and non-object entries such as 7 are
        // skipped. A "c" of 9 is clamped to 5 and a "k" of -1 to 0. Missing fields default to 0
        // and 1, and a missing scale decodes as 1.
        assertEquals(
            InkDoc(10, 5, 1f, listOf(InkStroke(5, 0, listOf(InkPoint(1f, 2f, 0.5f))), InkStroke(0, 1, listOf(InkPoint(3f, 4f, 1f))))),
            InkCodec.decode("""{"w":10,"h":5,"s":[{"c":9,"k":-1,"p":[1,2,0.5,7]},{"p":[3,4,1]},{"c":2,"p":[1,2]},{"c":1},7]}"""),
        )
        // Null, blank or truncated text, a top-level array, a non-numeric or missing size, or "s"
        // given as an object each make decode return null rather than a partial doc.
        for (bad in listOf(null, " ", "{", "[1]", """{"w":"x","h":1,"s":[]}""", """{"w":1,"s":[]}""", """{"w":1,"h":1,"s":{}}""")) {
            // The input is passed as the assertion message, so a failure names the case that
            // broke.
            assertNull(bad, InkCodec.decode(bad))
        }
    }

    @Test
    fun historyUndoRedo() {
        // Three one-point strokes, told apart only by position.
        val (a, b, c) = listOf(s(0f, 0f), s(1f, 1f), s(2f, 2f))
        val h = InkHistory()
        h.add(a); h.add(b)
        h.commit(listOf(a, b))            // unchanged: no step
        // Because the commit added nothing, this undo reverts the add of b.
        h.undo()
        assertEquals(listOf(a), h.strokes)
        h.commit(listOf(a))               // unchanged: keeps redo
        assertTrue(h.canRedo)
        h.redo()
        assertEquals(listOf(a, b), h.strokes)
        h.undo(); h.add(c)                // a new action clears redo
        assertFalse(h.canRedo)
        // With redo cleared, redo does nothing and the strokes stay a, c.
        h.redo()
        assertEquals(listOf(a, c), h.strokes)
        h.undo(); h.undo(); h.undo()      // extra undo is a no-op
        assertEquals(emptyList<InkStroke>(), h.strokes)
        assertFalse(h.canUndo)
        // Redo steps forward one action at a time, so it restores only a.
        h.redo()
        assertEquals(listOf(a), h.strokes)
    }

    @Test
    fun hitPicksTopmostWithinRadiusOfSegment() {
        // Stroke 0 is a segment from (0,0) to (10,0), stroke 1 is a single point at (5,1) listed
        // after it, and stroke 2 is empty.
        val strokes = listOf(s(0f, 0f, 10f, 0f), s(5f, 1f), s())
        // (5,0.5) is within radius 1 of both strokes, and the later one, index 1, wins.
        assertEquals(1, InkMath.hit(strokes, 5f, 0.5f, 1f))
        // (2,1) is exactly 1 from the segment, within the radius, but 3 from the point, so stroke
        // 0 is hit.
        assertEquals(0, InkMath.hit(strokes, 2f, 1f, 1f))
        // (12,0) lies 2 past the segment's end at (10,0), exactly at radius 2, so a distance equal
        // to the radius counts as a hit.
        assertEquals(0, InkMath.hit(strokes, 12f, 0f, 2f))
        assertEquals(-1, InkMath.hit(strokes, 15f, 0f, 2f))   // on the line, off the segment
        // (5,3) is 2 from the point and 3 from the segment, both beyond radius 1.
        assertEquals(-1, InkMath.hit(strokes, 5f, 3f, 1f))
    }
}
