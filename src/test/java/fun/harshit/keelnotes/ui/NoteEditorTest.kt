package `fun`.harshit.keelnotes.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui.AppTheme
import app.ui.Components
import app.ui.click
import `fun`.harshit.keelnotes.NotesEnv
import `fun`.harshit.keelnotes.RobolectricTests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Category(RobolectricTests::class)
class NoteEditorTest {
    @Test
    fun savedNoteOpensWithItsFieldsAndTicksInTheCard() {
        val note = NotesEnv.create("Groceries", "- [ ] milk")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme { Components.Snacks { NoteEditor(note.id, {}, {}) } } }
        val scene = activity.composeScene!!
        scene.render(0)

        assertTrue(scene.fields().toString(), scene.fields().containsAll(listOf("Groceries", "- [ ] milk")))

        // The checklist card ticks the item in the body; leaving the editor saves it.
        scene.click("milk")
        assertTrue(scene.fields().toString(), "- [x] milk" in scene.fields())
        scene.close()
        assertEquals("- [x] milk", NotesEnv.get(note.id)?.body)
    }

    private fun ImageComposeScene.fields(): List<String> {
        val out = ArrayList<String>()
        fun walk(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            n.children.forEach(::walk)
        }
        semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        return out
    }
}
