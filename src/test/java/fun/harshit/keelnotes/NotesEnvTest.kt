package `fun`.harshit.keelnotes

import `fun`.harshit.keelnotes.data.NoteCodec
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Category(RobolectricTests::class)
class NotesEnvTest {
    @Test
    fun createdSavedAndTrashedNotesLandInNotesJson() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is KeelNotesApp)
        val kept = NotesEnv.save(NotesEnv.create("Groceries", "milk").copy(body = "milk, eggs"))
        val gone = NotesEnv.create("Old plan", "drop it")
        NotesEnv.trash(gone.id)
        NotesEnv.flush()

        val file = NoteCodec.decodeAll(File(app.filesDir, "notes.json").readText())!!.associateBy { it.id }
        assertEquals("milk, eggs", file.getValue(kept.id).body)
        assertEquals(false, file.getValue(kept.id).deleted)
        assertEquals(true, file.getValue(gone.id).deleted)
    }
}
