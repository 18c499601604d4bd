/*
 * Checks TopicStore, which keeps named, coloured, ordered topics with an injected clock and ids.
 * An edit that changes nothing returns the stored object untouched, and a real change is stamped
 * strictly after the stored time. Archiving sets a deleted flag. move renumbers live topics,
 * stamping only those whose place changed, which pending then reports by time.
 */
package `fun`.harshit.keelnotes.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class TopicStoreTest {
    private var now = 100L
    private var next = 0
    /**
     * JUnit builds a new instance for each test, so every test starts with a fresh store, clock
     * 100 and id counter 0.
     */
    private val s = TopicStore(clock = { now }, ids = { "t${++next}" })

    @Test
    fun addRenameRecolor() {
        // A blank name adds nothing.
        assertNull(s.add("   "))
        val a = s.add("  Work  ", "pink")!!
        // The name is trimmed, and "pink" is not accepted, so the colour falls back to "violet".
        // The first order is 0 and the stamp is the clock, 100.
        assertEquals(Topic("t1", "Work", "violet", 0, 100), a)
        // Names are cut to 40 characters.
        assertEquals("x".repeat(40), s.add("x".repeat(50), "ok")!!.name)
        // Unchanged, blank or invalid edits return the stored topic unstamped.
        assertSame(a, s.rename("t1", " Work "))
        assertSame(a, s.rename("t1", "  "))
        // "pink" is rejected as before, and "violet" equals the stored colour.
        assertSame(a, s.recolor("t1", "pink"))
        assertSame(a, s.recolor("t1", "violet"))
        assertNull(s.rename("nope", "x"))
        now = 50   // clock behind: still stamped past the stored copy
        // The stored stamp is 100, so with the clock at 50 the edits are stamped 101 and then 102.
        assertEquals(Topic("t1", "Home", "violet", 0, 101), s.rename("t1", " Home"))
        assertEquals(Topic("t1", "Home", "warn", 0, 102), s.recolor("t1", "warn"))
    }

    @Test
    fun archiveRestoreAndOrder() {
        s.add("a"); s.add("b")
        // Archiving sets deleted, and archiving again returns null.
        assertEquals(true, s.archive("t2")!!.deleted)
        assertNull(s.archive("t2"))
        assertEquals(listOf("t1"), s.live().map { it.id })
        // t1 holds order 0 and the archived t2 holds 1, so "c" gets 2.
        assertEquals(2, s.add("c")!!.order)   // archived topics still count for the next order
        assertEquals(false, s.restore("t2")!!.deleted)
        assertNull(s.restore("t2"))
        assertNull(s.restore("nope"))
    }

    @Test
    fun moveRenumbersLiveTopicsAndStampsOnlyChanged() {
        s.add("a"); s.add("b"); s.add("c"); s.add("d")
        s.archive("t2")
        now = 200
        // t4 is last among the live t1, t3 and t4, and a move of -5 from there is clamped to the
        // first place.
        s.move("t4", -5)   // clamped to the top
        assertEquals(listOf("t4" to 0, "t1" to 1, "t3" to 2), s.live().map { it.id to it.order })
        // t4 went from 3 to 0 and t1 from 0 to 1, while t3 stayed at 2 and was not stamped.
        assertEquals(listOf("t1", "t2", "t4"), s.pending(100).map { it.id }.sorted())   // t2: archived at 101
        now = 300
        s.move("t4", -1); s.move("t3", 1); s.move("t2", 1); s.move("nope", 1)   // ends, archived, unknown: no-ops
        // None of the no-op moves stamped anything.
        assertEquals(emptyList<Topic>(), s.pending(200))
        s.move("t4", 1)
        // Moving t4 down one place swaps it with t1, so only those two are stamped at 300.
        assertEquals(listOf("t1" to 0, "t4" to 1, "t3" to 2), s.live().map { it.id to it.order })
        assertEquals(listOf("t1", "t4"), s.pending(200).map { it.id }.sorted())
    }
}
