/*
 * Checks that FileIo.writeAtomic leaves the new text in place, keeps the previous copy in a ".bak"
 * sibling and leaves no ".tmp" behind. It also checks that FileIo.load reads the main file and
 * falls back to the backup when the main file won't parse. Any unreadable file is renamed to
 * "<name>.damaged-<now>", so it is kept but not read again.
 */
package `fun`.harshit.keelnotes.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

class FileIoTest {
    @get:Rule val tmp = TemporaryFolder()

    @Test
    fun writeAtomicKeepsPreviousCopyAsBak() {
        // The "sub" folder does not exist yet, so the first write has to create the parent
        // directory.
        val f = File(tmp.root, "sub/notes.json")
        FileIo.writeAtomic(f, "one")
        FileIo.writeAtomic(f, "two")
        assertEquals("two", f.readText())
        assertEquals("one", File("${f.path}.bak").readText())
        assertFalse(File("${f.path}.tmp").exists())
    }

    @Test
    fun loadFallsBackToBakAndMovesDamagedAside() {
        val f = File(tmp.root, "notes.json")
        // A file that does not exist loads as an empty list rather than failing.
        assertEquals(emptyList<Note>(), FileIo.load(f))
        val v1 = listOf(Note("a", title = "kept", updatedAt = 1))
        FileIo.writeAtomic(f, NoteCodec.encodeAll(v1))
        FileIo.writeAtomic(f, NoteCodec.encodeAll(listOf(Note("b"))))
        assertEquals(listOf(Note("b")), FileIo.load(f))
        // A cut-off JSON array makes the main file unreadable.
        f.writeText("{\"notes\":[")
        // The .bak holds v1 from before the second write, so load returns v1 and moves the broken
        // main file aside under the passed time, 42.
        assertEquals(v1, FileIo.load(f, now = 42))
        assertFalse(f.exists())
        assertEquals("{\"notes\":[", File("${f.path}.damaged-42").readText())
        File("${f.path}.bak").writeText("junk")
        // With no main file and a junk backup, load returns an empty list and moves the backup
        // aside as well, with the 43 suffix.
        assertEquals(emptyList<Note>(), FileIo.load(f, now = 43))
        assertTrue(File("${f.path}.bak.damaged-43").exists())
    }
}
