/*
 * Checks NoteStore, an in-memory note set with an injected clock and id source. save stamps times
 * and keeps each new stamp strictly after the stored one, and trash and restore flip a tombstone
 * flag. applyRemote merges notes from elsewhere by last writer wins, keeping local edits as
 * copies. saveJournal creates a day entry only once there is something to keep.
 */
package `fun`.harshit.keelnotes.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class NoteStoreTest {
    /**
     * Fake clock read by each store; tests change it between calls.
     */
    private var now = 1000L
    /**
     * Counter behind the id source, which hands out "n1", "n2" and so on in order.
     */
    private var next = 0
    private fun store(vararg initial: Note) = NoteStore(initial.toList(), { now }, { "n${++next}" })

    @Test
    fun saveSkipsNoOpAndStampsPastStoredCopy() {
        val s = store()
        val a = s.save(Note("a", title = "x"))
        // A new note gets the clock as both its creation and its update time.
        assertEquals(1000L to 1000L, a.createdAt to a.updatedAt)
        // Same content, other timestamps: the stored object comes back unstamped.
        now = 2000
        assertSame(a, s.save(a.copy(updatedAt = 0)))
        // Clock behind the stored copy: still strictly later; createdAt kept.
        now = 500
        val b = s.save(a.copy(body = "y", createdAt = 0))
        // The stored updatedAt is 1000 and the clock reads 500, so the new stamp is 1000 + 1; the
        // passed createdAt of 0 is ignored.
        assertEquals(1000L to 1001L, b.createdAt to b.updatedAt)
        now = 5000
        // Once the clock is ahead again, its value is used as is.
        assertEquals(5000L, s.save(b.copy(body = "z")).updatedAt)
    }

    @Test
    fun trashAndRestoreKeepTombstone() {
        val s = store(Note("a", title = "x", updatedAt = 1500))
        s.trash("a")
        // The note stays as a deleted record, stamped 1501 because the clock, 1000, is behind the
        // stored 1500.
        assertEquals(Note("a", title = "x", createdAt = 1000, updatedAt = 1501, deleted = true), s.get("a"))
        // Trashing a trashed note, restoring a live one, or trashing an unknown id each return
        // null.
        assertNull(s.trash("a"))
        assertEquals(false, s.restore("a")!!.deleted)
        assertNull(s.restore("a"))
        assertNull(s.trash("missing"))
    }

    @Test
    fun applyRemoteIsLastWriterWins() {
        val s = store(Note("same", updatedAt = 10), Note("old", title = "local", updatedAt = 50),
            Note("tie", title = "b", updatedAt = 7))
        // Unseen: taken as is. Identical: not counted. Older: ignored. Tie: the larger signature wins.
        val r = s.applyRemote(listOf(Note("new", updatedAt = 3), Note("same", updatedAt = 10),
            Note("old", title = "remote", updatedAt = 40), Note("tie", title = "a", updatedAt = 7),
            Note("tie", title = "c", updatedAt = 7)), pushedAt = 100)
        // Only "new" and the second "tie" count as applied. No copies are made, since no local
        // note was changed after pushedAt 100.
        assertEquals(2 to 0, r.applied to r.conflictCopies)
        // Known ids are updated in place in store order and unseen ids are appended; remote stamps
        // are kept, not restamped.
        assertEquals(listOf("same" to 10L, "old" to 50L, "tie" to 7L, "new" to 3L), s.all().map { it.id to it.updatedAt })
        // "new" and "same" have empty titles, and "c" replaced "b" as the larger signature.
        assertEquals(listOf("", "local", "c", ""), s.all().map { it.title })
    }

    @Test
    fun applyRemoteBanksFreshLocalWordsAndKeepsAttachments() {
        val s = store(
            Note("a", title = "Mine", body = "local", updatedAt = 20, attachments = listOf(Attachment("i1"))),
            Note("j-2024-05-01", kind = "journal", body = "dear", day = "2024-05-01", updatedAt = 20),
            Note("pushed", body = "old", updatedAt = 5),
            Note("gone", body = "x", updatedAt = 20, deleted = true),
        )
        val r = s.applyRemote(listOf(
            Note("a", title = "Mine", body = "remote", updatedAt = 30, attachments = listOf(Attachment("i2"))),
            Note("j-2024-05-01", kind = "journal", body = "other", day = "2024-05-01", updatedAt = 30),
            Note("pushed", body = "new", updatedAt = 30),   // local not edited after the push
            Note("gone", body = "y", updatedAt = 30),        // local is a tombstone
        ), pushedAt = 10)
        // All four remote notes are applied. "a" and the journal were changed locally after
        // pushedAt 10, so each also gets a copy, while "pushed" (5) and the tombstone do not.
        assertEquals(4 to 2, r.applied to r.conflictCopies)
        // The remote body wins and the attachments are merged, remote ids first, so the local "i1"
        // is kept.
        assertEquals("remote" to listOf("i2", "i1"), s.get("a")!!.let { it.body to it.attachments.map { a -> a.id } })
        // The copy gets a fresh id from the id source, the local body, " (other copy)" after the
        // title and the current clock as both stamps.
        assertEquals(Note("n1", "note", "Mine (other copy)", "local", createdAt = 1000, updatedAt = 1000), s.get("n1"))
        // The journal had no title, so its copy is named after its day.
        assertEquals("Journal 2024-05-01 (other copy)", s.get("n2")!!.title)
        // Four original notes plus two copies.
        assertEquals(6, s.all().size)
    }

    @Test
    fun saveJournalCreatesOnlyOnInput() {
        val s = store()
        // Blank text with mood 0 creates nothing and returns null.
        assertNull(s.saveJournal("2024-05-01", "  ", 0))
        assertNull(s.journalFor("2024-05-01"))
        val j = Note("j-2024-05-02", "journal", mood = 3, day = "2024-05-02", createdAt = 1000, updatedAt = 1000)
        // A mood alone counts as input, so the entry is created with id "j-" plus the day, stamped
        // 1000.
        assertEquals(j, s.saveJournal("2024-05-02", "", 3))
        // Text alone creates an entry too.
        assertEquals("j-2024-05-03", s.saveJournal("2024-05-03", "hi", 0)!!.id)
        // An existing entry keeps being saved, even when cleared.
        s.saveJournal("2024-05-02", "", 0, listOf("t"))
        // The stamp is 1001 because the stored 1000 equals the clock and every save must be
        // strictly later.
        assertEquals(j.copy(mood = 0, tags = listOf("t"), updatedAt = 1001), s.journalFor("2024-05-02"))
    }
}
