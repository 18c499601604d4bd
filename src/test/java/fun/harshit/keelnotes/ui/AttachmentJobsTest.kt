/*
 * Drives the editor under Robolectric the way a user would. Each test opens the app with startApp,
 * makes a note and taps controls. It answers whatever activity the app launches and waits for the
 * stored note to change. Photos from the picker and the camera, clipboard text, HTML and images,
 * and hand drawings are each traced to a saved attachment and an "![label](att:id)" reference in
 * the body, then shown again to check that they render, zoom, and, for ink, reopen for editing.
 */
package `fun`.harshit.keelnotes.ui

import android.app.Activity
import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Intent
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.content.FileProvider
import `fun`.harshit.keelnotes.AttachmentFiles
import `fun`.harshit.keelnotes.RobolectricTests
import `fun`.harshit.keelnotes.newNote
import `fun`.harshit.keelnotes.note
import `fun`.harshit.keelnotes.startApp
import `fun`.harshit.keelnotes.data.InkCodec
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Screen

/** Attachments and ink, each started from the editor as a user starts it. */
@RunWith(RobolectricTestRunner::class)
@Category(RobolectricTests::class)
class AttachmentJobsTest {
    /**
     * Application used for the clipboard, the content resolver, the cache folder and Robolectric's
     * activity checks.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Lets the app's background work (decoding, the 700 ms autosave) finish until [done]. */
    private fun Screen.until(done: () -> Boolean) {
        // Each of up to 60 rounds sleeps 100 ms of real time for background threads and then lets
        // the UI settle. If done is still false afterwards, the test fails with "timed out".
        repeat(60) { if (done()) return; Thread.sleep(100); settle(100) }
        assertTrue("timed out", done())
    }

    /** A photo of noise, [w] x [h], as a camera writes it, with its EXIF [orientation]. */
    private fun jpeg(w: Int, h: Int, orientation: Int = ExifInterface.ORIENTATION_NORMAL): File {
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        // Seeding with the width gives the same pixels, and so the same file, on every run for a
        // given size.
        val random = Random(w)
        for (y in 0 until h) for (x in 0 until w) image.setRGB(x, y, random.nextInt())
        val file = File.createTempFile("photo", ".jpg")
        ImageIO.write(image, "jpg", file)
        // The orientation is set only as an EXIF tag, so the pixels stay as drawn and the app must
        // apply the rotation itself.
        ExifInterface(file.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "$orientation"); saveAttributes() }
        return file
    }

    /**
     * A control counts as enabled when its semantics lack the Disabled property; find must return
     * a node, or the !! fails.
     */
    private fun Screen.enabled(description: String) = SemanticsProperties.Disabled !in find(description)!!.config

    @Test
    fun aPickedPhotoIsStoredUprightAndFittedThenShownInTheNoteZoomedAndInTheList() {
        val screen = startApp().newNote("Beach")
        screen.tap("Insert a photo")
        // Tapping the button starts exactly one activity, the system photo picker.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, screen.started().single().action)
        // The picker answers with a file URI to a 2400 x 1200 photo tagged to rotate by 90
        // degrees.
        screen.activity().answerLaunch(Activity.RESULT_OK, Intent().setData(Uri.fromFile(jpeg(2400, 1200, ExifInterface.ORIENTATION_ROTATE_90))))
        screen.until { note("Beach").attachments.isNotEmpty() }
        val att = note("Beach").attachments.single()
        // The stored image is turned upright to 1200 x 2400 and scaled so its longer side is 1600,
        // giving 800 x 1600.
        assertEquals(listOf<Any>("image", 800, 1600), listOf(att.kind, att.w, att.h))
        // The saved file is not empty and is at most 300,000 bytes.
        assertTrue(AttachmentFiles.file(att.id).length() in 1..300_000)
        // The body holds only the image reference, labelled "photo".
        assertEquals("![photo](att:${att.id})", note("Beach").body.trim())

        screen.tap("Preview")
        // Preview renders the image with its label as the text the test looks it up by.
        screen.until { screen.find("photo") != null }
        screen.tap("photo")
        // A zoomed photo offers Close but not Open, unlike a drawing, which offers Open.
        assertTrue(screen.shown().toString(), "Close" in screen.shown() && "Open" !in screen.shown())
        screen.tap("Close")
        screen.tap("Back to notes")
        // Back on the list, the thumbnail is loaded into ThumbCache under the attachment id.
        screen.until { ThumbCache.cache.get(att.id) != null }
    }

    @Test
    fun aPhotoTakenIsAttachedAndWithoutACameraTheAppSaysSo() {
        val screen = startApp().newNote("Shot")
        screen.tap("Take a photo")
        // The camera intent carries an output URI under the app's FileProvider authority for the
        // camera to write into.
        val output = screen.started().single().getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("fun.harshit.keelnotes.files", output.authority)
        // Plays the camera's part by writing a 300 x 200 JPEG to that URI, then reports success
        // with no data.
        app.contentResolver.openOutputStream(output)!!.use { it.write(jpeg(300, 200).readBytes()) }
        screen.activity().answerLaunch(Activity.RESULT_OK)
        screen.until { note("Shot").attachments.isNotEmpty() }
        assertEquals("![camera](att:${note("Shot").attachments.single().id})", note("Shot").body.trim())

        // With checkActivities on, Robolectric fails a start that no activity can handle, so the
        // app has to catch that and show a message.
        shadowOf(app).checkActivities(true)
        screen.tap("Take a photo")
        assertTrue(screen.shown().toString(), "No camera app found" in screen.shown())
    }

    @OptIn(InternalComposeUiApi::class)
    @Test
    fun pasteInsertsTextTurnsHtmlIntoMarkdownAndAttachesAnImage() {
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        // The clipboard holds plain text before the app starts.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "plain words"))
        val screen = startApp()
        // Paste on the main screen leads to a note whose body is the clipboard text; the title is
        // typed afterwards so that note("Pasted") can find it.
        screen.tap("Paste")
        screen.tap("Title")
        screen.type("Pasted")
        // Tapping the body text puts focus in the body editor for the key shortcut below.
        screen.tap("plain words")
        screen.until { note("Pasted").body == "plain words" }

        clipboard.setPrimaryClip(ClipData.newHtmlText("html", "bold", "<b>bold</b>"))
        // Ctrl+V sent straight to the scene pastes the HTML clip, which arrives in the body as
        // Markdown.
        screen.scene.sendKeyEvent(KeyEvent(Key.V, KeyEventType.KeyDown, isCtrlPressed = true))
        screen.until { "**bold**" in note("Pasted").body }

        // The picture is copied under cache/camera, a path the FileProvider can serve, so a
        // content URI can be made for it.
        val picture = jpeg(200, 100).copyTo(File(app.cacheDir, "camera/clip.jpg"), overwrite = true)
        val uri = FileProvider.getUriForFile(app, "fun.harshit.keelnotes.files", picture)
        // The clip holds only a content URI typed image/jpeg, with no text.
        clipboard.setPrimaryClip(ClipData(ClipDescription("picture", arrayOf("image/jpeg")), ClipData.Item(uri)))
        screen.tap("Paste text or picture")
        screen.until { note("Pasted").attachments.isNotEmpty() }
        // The body is the failure message. The reference is checked with "in" because it is
        // inserted into the existing text.
        assertTrue(note("Pasted").body, "![pasted image](att:${note("Pasted").attachments.single().id})" in note("Pasted").body)
    }

    @Test
    fun aDrawingIsSavedAsInkThenDrawnAgainFromTheZoomedImage() {
        val screen = startApp().newNote("Sketch")
        screen.tap("Draw by hand")
        // Tap positions come from the canvas bounds: its centre, and a point 200 to the right of
        // it.
        val middle = screen.find("Draw with a finger or a pen")!!.boundsInRoot.center
        val right = middle + Offset(200f, 0f)
        // Nothing has been drawn yet, so Undo starts disabled.
        assertFalse(screen.enabled("Undo"))
        // In pen-only mode a finger draws nothing.
        screen.tap("Pen only")
        screen.tapAt(middle)
        screen.settle()
        assertFalse(screen.enabled("Undo"))
        // Turns pen-only mode back off before drawing.
        screen.tap("Pen only")
        screen.tap("Colour 2")
        screen.tap("Width 3")
        // Two taps draw two dot strokes, the second 200 to the right of the first.
        screen.tapAt(middle)
        screen.tapAt(right)
        screen.settle()
        screen.tap("Switch to eraser")
        // The eraser tap removes the right-hand stroke. Undo brings it back and redo removes it
        // again, leaving nothing to redo.
        screen.tapAt(right)
        screen.settle()
        screen.tap("Undo")
        screen.tap("Redo")
        assertFalse(screen.enabled("Redo"))
        screen.tap("Save")
        screen.until { note("Sketch").attachments.isNotEmpty() }
        val att = note("Sketch").attachments.single()
        assertEquals("ink", att.kind)
        assertEquals("![drawing](att:${att.id})", note("Sketch").body.trim())
        val strokes = InkCodec.decode(AttachmentFiles.strokes(att.id))!!.strokes
        // Only the middle stroke remains, saved as 1 and 2 for the controls labelled "Colour 2"
        // and "Width 3", so each label is one higher than its stored value.
        assertEquals(listOf(1 to 2), strokes.map { it.color to it.width })

        screen.tap("Preview")
        // Waits until the drawing's rendered image appears in the preview.
        screen.until { screen.find("drawing") != null }
        screen.tap("drawing")
        // Open on a zoomed drawing reloads its strokes into the ink editor.
        screen.tap("Open")
        // The loaded drawing has nothing to undo yet.
        assertFalse(screen.enabled("Undo"))
        // A tap on the right adds a second stroke.
        screen.tapAt(right)
        screen.tap("Save")
        // Saving rewrites the same attachment's strokes, which now number two.
        screen.until { InkCodec.decode(AttachmentFiles.strokes(att.id))!!.strokes.size == 2 }
        // No new attachment is created; the note still lists only the original id.
        assertEquals(listOf(att.id), note("Sketch").attachments.map { it.id })
    }
}
