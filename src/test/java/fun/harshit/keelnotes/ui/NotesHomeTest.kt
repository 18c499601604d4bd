package `fun`.harshit.keelnotes.ui

import android.content.Intent
import androidx.compose.ui.ImageComposeScene
import app.ui.click
import app.ui.selected
import app.ui.texts
import `fun`.harshit.keelnotes.MainActivity
import `fun`.harshit.keelnotes.RobolectricTests
import `fun`.harshit.keelnotes.data.ACTION_JOURNAL_TODAY
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Category(RobolectricTests::class)
class NotesHomeTest {
    private fun start(intent: Intent? = null): ImageComposeScene {
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java) else Robolectric.buildActivity(MainActivity::class.java, intent)
        val scene = controller.setup().get().composeScene!!
        scene.render(0)
        return scene
    }

    @Test
    fun homeShowsItsTabsAndSwitches() {
        val scene = start()
        assertTrue(scene.texts().containsAll(listOf("Notes", "Journal", "Trash")))
        assertEquals(true, scene.selected("Notes"))
        assertTrue("No notes yet" in scene.texts())
        scene.click("Trash")
        assertEquals(true, scene.selected("Trash"))
        assertTrue("Trash is empty" in scene.texts())
    }

    @Test
    fun journalTodayActionOpensTheJournalTab() {
        val scene = start(Intent(ACTION_JOURNAL_TODAY).setPackage(RuntimeEnvironment.getApplication().packageName))
        scene.render(1_000_000_000L)
        assertEquals(true, scene.selected("Journal"))
    }
}
