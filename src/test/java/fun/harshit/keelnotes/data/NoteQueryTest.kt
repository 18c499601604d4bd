/*
 * Checks NoteQuery's search and listing. score weighs a query against a note's title, body and
 * tags. filter narrows notes by tag and topic, then orders them by pin, score and recency. The
 * remaining functions split notes into live, trashed and journal lists and count tags.
 */
package `fun`.harshit.keelnotes.data

import org.junit.Assert.assertEquals
import org.junit.Test

class NoteQueryTest {
    /**
     * Has a title, a body and a tag, so each weight can be read off the totals.
     */
    private val milk = Note("m", title = "Milk run", body = "buy milk", tags = listOf("shopping"))

    @Test
    fun scoreIsConjunctiveAndWeighted() {
        // Matching ignores case.
        assertEquals(6, NoteQuery.score(milk, "MILK #shop")) // title 3 + body 1, #tag 2
        assertEquals(0, NoteQuery.score(milk, "milk bread")) // one miss sinks it
        assertEquals(2, NoteQuery.score(milk, "hop"))        // plain token: tag substring
        assertEquals(0, NoteQuery.score(milk, "#hop"))       // #token: tag prefix only
        // A bare "#" is an empty tag prefix, so it matches the tag and scores 2.
        assertEquals(2, NoteQuery.score(milk, "#"))
        // A blank query scores 1, so it keeps a note instead of dropping it.
        assertEquals(1, NoteQuery.score(milk, "   "))
        // a blank title falls back to the first body line, markers stripped
        assertEquals(4, NoteQuery.score(Note("e", body = "- [ ] Eggs\nmore eggs"), "eggs"))
    }

    @Test
    fun filterNarrowsThenRanks() {
        val n1 = Note("1", title = "Plan", body = "alpha", tags = listOf("work"), topic = "t1", pinned = true, updatedAt = 1)
        val n2 = Note("2", title = "Alpha", tags = listOf("work"), topic = "t1", updatedAt = 2)
        val n3 = Note("3", title = "Alpha beta", tags = listOf("home"), topic = "t2", updatedAt = 3)
        val n4 = Note("4", title = "Other", topic = "t1", updatedAt = 4)
        val all = listOf(n2, n3, n1, n4)
        fun ids(l: List<Note>) = l.joinToString("") { it.id }
        // Pinned n1 comes first, then the rest newest first by updatedAt: 4, 3, 2.
        assertEquals("1432", ids(NoteQuery.filter(all, " ", null)))        // pinned, then newest
        // Topic t1 keeps 1, 2 and 4; the next line's tag "work" keeps 1 and 2.
        assertEquals("142", ids(NoteQuery.filter(all, "", null, "t1")))
        assertEquals("12", ids(NoteQuery.filter(all, "", "work")))
        // n3 and n2 tie at 3 for a title match, and n3 is newer. n1 scores only 1 from its body,
        // so being pinned does not lift it above a higher score.
        assertEquals("321", ids(NoteQuery.filter(all, "alpha", null)))     // score, then recency; 0 dropped
        // Filters combine, and no note has the tag "home" in topic t1.
        assertEquals("", ids(NoteQuery.filter(all, "alpha", "home", "t1")))
    }

    @Test
    fun partitionsAndTagCounts() {
        val live = Note("a")
        val gone = Note("b", deleted = true, updatedAt = 5)
        val goneJ = Note("j-2024-01-02", kind = "journal", day = "2024-01-02", deleted = true, updatedAt = 9)
        val j1 = Note("j-2024-01-01", kind = "journal", day = "2024-01-01")
        val j3 = Note("j-2024-01-03", kind = "journal", day = "2024-01-03")
        val all = listOf(live, gone, goneJ, j1, j3)
        // live leaves out deleted notes and journals. trashed holds deleted notes of both kinds,
        // newest first (9 before 5). journals come newest day first.
        assertEquals(listOf(live), NoteQuery.live(all))
        assertEquals(listOf(goneJ, gone), NoteQuery.trashed(all))
        assertEquals(listOf(j3, j1), NoteQuery.journals(all))
        val tagged = listOf(Note("1", tags = listOf("b", "a")), Note("2", tags = listOf("b")), Note("3", tags = listOf("c", "a")))
        // Each tag is counted once for every note that carries it.
        assertEquals(listOf("a" to 2, "b" to 2, "c" to 1), NoteQuery.tagCounts(tagged))
    }
}
