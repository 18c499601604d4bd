/*
 * Checks what a note's Preview renders and how its links, code blocks and full-screen code view
 * behave, driven through the app's UI under Robolectric. The preview helper makes a note and
 * switches to Preview. spans, lineCount and clipboard then read span styles, text layout and the
 * clipboard, so tests check styling and wrapping, not just text. Settings such as wide code, zoom
 * and wrap are read back through NotesEnv to show that they are kept.
 */
package `fun`.harshit.keelnotes.ui

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import `fun`.harshit.keelnotes.NotesEnv
import `fun`.harshit.keelnotes.RobolectricTests
import `fun`.harshit.keelnotes.data.CodeZoom
import `fun`.harshit.keelnotes.newNote
import `fun`.harshit.keelnotes.startApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Screen

/** What a note's Preview renders, its links and code blocks, and the full-screen code view, started as the device starts them. */
@RunWith(RobolectricTestRunner::class)
@Category(RobolectricTests::class)
class PreviewJobsTest {
    /** A new note from the quick row with [body] typed in, shown in Preview. */
    private fun preview(body: String): Screen = startApp().newNote("", body).apply { tap("Preview") }

    /** The span styles of the text shown as [text], by the (trimmed) words they cover. */
    private fun Screen.spans(text: String): Map<String, SpanStyle> =
        find(text)!!.config[SemanticsProperties.Text].single().let { s -> s.spanStyles.associate { s.text.substring(it.start, it.end).trim() to it.item } }

    /**
     * GetTextLayoutResult fills the list, and single() requires exactly one layout.
     */
    private fun Screen.lineCount(text: String): Int =
        ArrayList<TextLayoutResult>().also { find(text)!!.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single().lineCount

    /**
     * Null when the clipboard has no clip.
     */
    private fun clipboard() = (NotesEnv.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()

    @Test
    fun previewRendersInlineStylesListsTasksQuotesTablesAndHighlightedCode() {
        val screen = preview(
            "### Small *head*\n\nSome **bold**, *soft*, ~~old~~ and `x` words\n\n- apple\n  - seed\n\n3. three\n- four\n\n" +
                "- [ ] todo\n- [x] done\n\n> quoted\n\n| Name | Qty |\n|---|--:|\n| milk | 2 |\n\n```kotlin\nval a = 1\n```",
        )
        // Markdown marks are gone; inline code is shown with a space on each side, so its span
        // covers " x ", which spans trims to "x".
        val para = "Some bold, soft, old and  x  words"
        assertTrue(
            screen.shown().toString(),
            screen.shown().containsAll(
                listOf("Small head", para, "•", "apple", "seed", "3.", "three", "4.", "four", "todo", "done", "quoted", "Name", "Qty", "milk", "2", "kotlin"),
            ),
        )
        val spans = screen.spans(para)
        assertEquals(FontWeight.Bold, spans["bold"]?.fontWeight)
        assertEquals(FontStyle.Italic, spans["soft"]?.fontStyle)
        assertEquals(TextDecoration.LineThrough, spans["old"]?.textDecoration)
        assertEquals(FontFamily.Monospace, spans["x"]?.fontFamily)
        // Only the done task is struck through.
        assertEquals(TextDecoration.LineThrough, screen.spans("done")["done"]?.textDecoration)
        // The unticked task carries no span styles at all.
        assertTrue(screen.spans("todo").isEmpty())
        // The code's tokens take their colours: the keyword, the plain words and the number differ.
        val code = screen.spans("val a = 1")
        // Three distinct colours, one per token kind.
        assertTrue(code.toString(), setOf(code["val"]?.color, code["a"]?.color, code["1"]?.color).size == 3)
    }

    @Test
    fun linksOpenWebAndMailAddressesOnly() {
        val screen = preview("[Site](https://example.com/a)\n\n[Mail](mailto:me@example.com)\n\n[Script](javascript:alert(1))\n\n[File](file:///etc/hosts)")
        listOf("Site", "Mail", "Script", "File").forEach { screen.tap(it) }
        val started = screen.started()
        // Only the https and mailto links start an activity; sorting removes any dependence on tap
        // order.
        assertEquals(listOf("https://example.com/a", "mailto:me@example.com"), started.mapNotNull { it.dataString }.sorted())
        assertTrue(started.all { it.action == Intent.ACTION_VIEW })
    }

    @Test
    fun copyPutsTheCodeOnTheClipboardAndWiderCodeReachesPastTheMargin() {
        val line = "print('a long line of python that runs on past the right edge of the phone')"
        val screen = preview("Margin\n\n```python\n$line\n```")
        screen.tap("Copy")
        // Copy takes the code without its fences or language.
        assertEquals(line, clipboard())
        assertTrue(screen.shown().toString(), "Code copied" in screen.shown())

        fun left(text: String) = screen.find(text)!!.boundsInRoot.left
        fun setWide(on: Boolean) {
            // Taps the menu only when the setting differs, so each call is idempotent.
            if (NotesEnv.wideCode == on) return
            screen.tap("More options")
            screen.tap("Wider code in preview")
        }
        setWide(false)
        // Narrow code wraps, and its box sits inside the text margin.
        assertTrue(screen.lineCount(line) > 1 && left("python") > left("Margin"))
        // Wide code keeps its lines whole and its box reaches past the text's margin.
        setWide(true)
        assertTrue(screen.lineCount(line) == 1 && left("python") < left("Margin"))
    }

    @Test
    fun theCodeViewStepsZoomsWrapsCopiesAndCloses() {
        val long = "val s = \"a long line of code that runs on past the right edge of the phone screen\""
        val screen = preview("```kotlin\nval a = 1\n$long\n```\n\n> ```python\n> print(2)\n> ```\n\n```\nplain\n```")
        fun shows(text: String) = text in screen.shown()
        // The block inside the quote is the second of three.
        screen.tap("print(2)")
        // The block in the quote opens as "2 of 3".
        assertTrue(screen.shown().toString(), shows("python  2 of 3"))
        repeat(2) { screen.tap("Next block") }
        assertTrue(shows("code  3 of 3"))
        // From 3, three steps back end at 1, so stepping stops at the first block and does not
        // wrap around.
        repeat(3) { screen.tap("Previous block") }
        assertTrue(shows("kotlin  1 of 3"))
        // The view ends with each line's number followed by its text.
        assertEquals(listOf("1", "val a = 1", "2", long), screen.shown().takeLast(4))

        // Zoom stops at its cap and is kept in the settings.
        repeat(9) { screen.tap("Zoom in") }
        assertEquals(CodeZoom.MAX, NotesEnv.codeSp())
        screen.tap("Zoom out")
        // One step out from the cap gives 26, which is both shown and stored.
        assertTrue(shows("26"))
        assertEquals(26f, NotesEnv.codeSp())

        val wrap = NotesEnv.codeWrap()
        // Whether the long line wraps follows the stored setting, before and after Wrap is
        // toggled.
        assertEquals(wrap, screen.lineCount(long) > 1)
        screen.tap("Wrap")
        assertEquals(!wrap, NotesEnv.codeWrap())
        assertEquals(!wrap, screen.lineCount(long) > 1)

        screen.tap("Copy code")
        // Copy code takes the whole block, its lines joined with a newline.
        assertEquals("val a = 1\n$long", clipboard())
        assertTrue(shows("Code copied"))

        screen.tap("Close")
        assertFalse(shows("kotlin  1 of 3"))
        screen.tap("plain")
        // A block with no language is labelled "code", and the code view reopens at the kept zoom.
        assertTrue(screen.shown().toString(), shows("code  3 of 3") && shows("26"))
    }
}
