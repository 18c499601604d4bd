/*
 * Drives the note editor through the app's own UI under Robolectric, and checks both what the
 * Screen shows and what NotesEnv has stored. Most tests start from startApp. Two build
 * MainActivity with Robolectric so that one controller can deliver a later intent. Screen's tap,
 * type, tapAt and settle act on the Compose semantics tree, and settle is called before NotesEnv
 * is read wherever a save waits on the autosave; closing the editor is expected to write at once.
 * In shown(), fields read as "[field: text]" and some labels are wrapped in parentheses. The
 * helpers setBody and fields let each test set the body as a keyboard would and read back every
 * field.
 */
package `fun`.harshit.keelnotes.ui

import android.content.Intent
import android.view.WindowInsets
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import `fun`.harshit.keelnotes.MainActivity
import `fun`.harshit.keelnotes.NotesEnv
import `fun`.harshit.keelnotes.RobolectricTests
import `fun`.harshit.keelnotes.newNote
import `fun`.harshit.keelnotes.note
import `fun`.harshit.keelnotes.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.Screen

/** The note editor's jobs, each started from the home screen as the device starts it. */
@RunWith(RobolectricTestRunner::class)
@Category(RobolectricTests::class)
class EditorJobsTest {
    /** The body field (the last field in Write), its text and selection set as a keyboard would. */
    private fun Screen.setBody(text: String, selection: IntRange? = null) {
        // Looked up afresh on each call, so the selection goes to the node present after the new
        // text has settled; last throws if no editable node is shown, for example in Preview.
        fun field() = nodes().last { SemanticsProperties.EditableText in it.config }.config
        field()[SemanticsActions.SetText].action!!(AnnotatedString(text))
        // The range's first and last become start and end, so "a\nb" with 0..3 selects all three
        // characters, while "# a" with 0..0 only places the cursor at the start.
        if (selection != null) settle(80).also { field()[SemanticsActions.SetSelection].action!!(selection.first, selection.last, false) }
    }

    /**
     * Only one trailing "*" is removed, and only when present, so an entry can then be compared
     * whole against "[field: ...]".
     */
    private fun Screen.fields() = shown().filter { it.startsWith("[field: ") }.map { it.removeSuffix("*") }

    @Test
    fun aNewNoteIsSavedOnceItHasTextAndOnClosingThenReopens() {
        val screen = startApp()
        // Taken before an empty note is opened and closed, which must leave the number of items
        // unchanged.
        val count = NotesEnv.items.size
        screen.tap("Note")
        screen.tap("Back to notes")
        assertEquals(count, NotesEnv.items.size)

        screen.newNote("Trip plan", "pack the bags")
        screen.settle()
        // "(3 words)" counts the three words of "pack the bags"; settle gives the autosave time to
        // show "Saved".
        assertTrue(screen.shown().toString(), screen.shown().containsAll(listOf("(3 words)", "Saved")))
        assertEquals("pack the bags", note("Trip plan").body)
        // An edit still waiting for the autosave is written when the editor closes.
        screen.setBody("pack the bags twice")
        screen.tap("Back to notes")
        assertEquals("pack the bags twice", note("Trip plan").body)

        // Reopening from the list must show both the title and the body written on close.
        screen.tap("Trip plan")
        assertTrue(screen.fields().containsAll(listOf("[field: Trip plan]", "[field: pack the bags twice]")))
    }

    @Test
    fun tagsAreParsedAndASuggestionAddsItsTag() {
        // A saved note tagged "errands" is what makes "#errands" appear as a suggestion.
        NotesEnv.save(NotesEnv.create("Errands", "post office").copy(tags = listOf("errands")))
        val screen = startApp().newNote("Shopping")
        screen.tap("#tags, separated by spaces")
        screen.type("#food, Home")
        screen.tap("#errands")
        // "#food, Home" is normalised to "#food #home": the comma is dropped, the case is lowered,
        // and the tapped suggestion is appended.
        assertTrue(screen.fields().toString(), "[field: #food #home #errands]" in screen.fields())
        // Settled before the tags are read, because their save waits on the autosave.
        screen.settle()
        assertEquals(listOf("food", "home", "errands"), note("Shopping").tags)
    }

    @Test
    fun aTopicChipStoresTheTopicsId() {
        // addTopic returns a nullable topic, and !! fails the test at once if none was made.
        val topic = NotesEnv.addTopic("Travel", "violet")!!
        val screen = startApp().newNote("Lisbon")
        screen.tap("Travel")
        screen.settle()
        // The note stores the topic's id, not its name.
        assertEquals(topic.id, note("Lisbon").topic)
        screen.tap("Back to notes")
        screen.tap("Lisbon")
        val chip = screen.nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Travel" }
        // Selected may sit on an ancestor of the text node, so the parents are walked up from the
        // chip's text to the first node that carries it.
        assertEquals(true, generateSequence(chip) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.Selected) })
    }

    @Test
    fun aNoteSharedWhileATopicFiltersTheListKeepsHavingNoTopic() {
        NotesEnv.addTopic("Travel", "violet")
        // Built directly instead of through startApp, so the same controller can deliver a share
        // to the running activity.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = Screen { controller.get() }.also { it.settle() }
        screen.tap("Travel")
        // Arrives through newIntent while the Travel filter is active on the list.
        controller.newIntent(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, "Tips").putExtra(Intent.EXTRA_TEXT, "Pack light"))
        screen.settle()
        assertTrue(screen.shown().toString(), "[field: Tips]" in screen.fields())
        // The filter must not give the shared note a topic.
        assertEquals(null, note("Tips").topic)
    }

    @Test
    fun previewRendersTheMarkdownAndACodeBlockOpensTheCodeView() {
        // An empty title, and a body with a heading, bold words and a fenced kotlin block.
        val screen = startApp().newNote("", "## Steps\n\nSome **bold** words\n\n```kotlin\nval a = 1\n```")
        screen.tap("Preview")
        assertTrue(screen.shown().toString(), screen.shown().containsAll(listOf("Steps", "Some bold words", "val a = 1")))
        // Preview shows no editable fields.
        assertTrue(screen.fields().isEmpty())
        screen.tap("val a = 1")
        // The code view names the block's language and its place, with two spaces before "1 of 1".
        assertTrue(screen.shown().toString(), screen.shown().containsAll(listOf("(Close)", "kotlin  1 of 1")))
        screen.tap("Close")
        screen.tap("Write")
        // Going back to Write shows the raw markdown again, heading marks included.
        assertTrue(screen.fields().toString(), screen.fields().any { it.contains("## Steps") })
    }

    @Test
    fun theFormatBarEditsTheTextAsMdEditDoes() {
        // With the cursor wherever setting the text leaves it, inline tiles append a placeholder
        // (Bold gives "milk**bold**"), while line tiles prefix the line.
        val screen = startApp().newNote("", "milk")
        listOf(
            "Bold" to "milk**bold**", "Italic" to "milk*italic*", "Strikethrough" to "milk~~struck~~",
            "Inline code" to "milk`code`", "Link" to "milk[link text](https://)", "Heading" to "# milk",
            "Bullet list" to "- milk", "Numbered list" to "1. milk", "Checklist" to "- [ ] milk",
            "Quote" to "> milk", "Code block" to "milk\n```\n\n```",
        ).forEach { (tile, out) ->
            screen.setBody("milk")
            screen.tap(tile)
            // The tile's name leads the failure message, so a failure names the tile that caused
            // it.
            assertTrue(tile + screen.fields(), "[field: $out]" in screen.fields())
        }
        // The heading tile cycles the line's level, and numbering runs on over the selected lines.
        screen.setBody("# a", 0..0)
        // With the cursor at 0 on "# a", Heading raises the level to "## a".
        screen.tap("Heading")
        assertTrue(screen.fields().toString(), "[field: ## a]" in screen.fields())
        screen.setBody("a\nb", 0..3)
        screen.tap("Numbered list")
        // A selection covering both lines numbers them 1 and 2.
        assertTrue(screen.fields().toString(), "[field: 1. a\n2. b]" in screen.fields())
    }

    @Test
    fun checklistRowsAndPreviewBoxesTickTheirLines() {
        val screen = startApp().newNote("Packing", "- [ ] socks\n- [ ] hat")
        // The tally counts ticked boxes against all boxes.
        assertTrue("0 of 2 done" in screen.shown())
        screen.tap("socks")
        assertTrue(screen.shown().toString(), "1 of 2 done" in screen.shown())
        screen.tap("Preview")
        // Preview's checkboxes are found by their Checkbox role; boxes[1] is the second one, the
        // "hat" line.
        val boxes = screen.nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Checkbox }
        screen.tapAt(boxes[1].boundsInRoot.center)
        screen.settle()
        // One line was ticked in Write and the other in Preview, and both ticks reach the stored
        // body.
        assertEquals("- [x] socks\n- [x] hat", note("Packing").body)
    }

    @Test
    fun thePinTilePinsAndTheListShowsItPinned() {
        val screen = startApp().newNote("Pin me")
        screen.tap("Pin")
        // Once pinned, the tile offers Unpin.
        assertTrue("(Unpin)" in screen.shown())
        screen.tap("Back to notes")
        assertTrue(note("Pin me").pinned)
        assertTrue(screen.shown().toString(), "Pinned" in screen.shown())
    }

    @Test
    fun fullScreenHidesTheChromeAndBarsUntilThePillLeavesIt() {
        val screen = startApp().newNote("", "Quiet words")
        val activity = screen.activity()
        val bars = WindowInsets.Type.systemBars()
        // True only when every system-bar type is requested visible.
        fun barsShown() = activity.window.insetsController!!.requestedVisibleTypes and bars == bars
        screen.tap("Full screen")
        assertFalse(screen.shown().toString(), screen.shown().any { it in listOf("(Back to notes)", "(Bold)", "Journal", "(2 words)") })
        assertFalse(barsShown())
        // The pill's rim leaves full screen (the switch in its middle turns Preview on and off).
        val pill = screen.nodes().first { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch }.parent!!.boundsInRoot
        screen.tapAt(Offset(pill.left + 4f, pill.center.y))
        screen.settle()
        assertTrue(screen.shown().toString(), screen.shown().containsAll(listOf("(Back to notes)", "(Bold)", "Journal")))
        assertTrue(barsShown())
        // A double tap in Preview enters it again.
        screen.tap("Preview")
        // Both taps land on the centre of the same text.
        val words = screen.find("Quiet words")!!.boundsInRoot.center
        screen.tapAt(words)
        screen.settle(200) // past the 40 ms that a double tap's second touch must wait, within its 300 ms
        screen.tapAt(words)
        screen.settle()
        assertFalse("(Back to notes)" in screen.shown())
    }

    @Test
    fun theMenuSharesTogglesWideCodeAndTrashes() {
        val screen = startApp().newNote("Share me", "hello there")
        screen.tap("More options")
        screen.tap("Share")
        val chooser = screen.started().single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the SEND intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text is the title, a blank line, then the body.
        assertEquals("Share me\n\nhello there", send.getStringExtra(Intent.EXTRA_TEXT))

        val wide = NotesEnv.wideCode
        screen.tap("More options")
        // The menu label carries the current state, so it is built from the value read before the
        // tap.
        screen.tap("Wider code in preview: " + if (wide) "on" else "off")
        assertEquals(!wide, NotesEnv.wideCode)
        // The setting is stored as "on" or "off" under "wide_code".
        assertEquals(if (wide) "off" else "on", NotesEnv.settings.getString("wide_code"))

        screen.tap("More options")
        screen.tap("Move to Trash")
        assertTrue(note("Share me").deleted)
        // Trashing closes the editor and shows "Moved to Trash".
        assertTrue(screen.shown().toString(), "Moved to Trash" in screen.shown() && "(Back to notes)" !in screen.shown())
        assertFalse("Share me" in screen.shown())
    }
}
