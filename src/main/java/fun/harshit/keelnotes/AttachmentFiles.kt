/*
 * Keeps note attachments as files in an "att" folder under the app's files directory, named by a
 * random id. Ink drawings store a PNG plus a strokes JSON file beside it under one id. Imported
 * images are decoded with subsampling, rotated by their EXIF orientation, scaled to the size
 * ImagePlan plans, flattened onto white and compressed to JPEG at a quality ImagePlan accepts,
 * shrinking as needed. The photo's byte array goes through write like the ink PNG does.
 */
package `fun`.harshit.keelnotes

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import androidx.core.content.FileProvider
import `fun`.harshit.keelnotes.data.ATT_IMAGE
import `fun`.harshit.keelnotes.data.ATT_INK
import `fun`.harshit.keelnotes.data.Attachment
import `fun`.harshit.keelnotes.data.ImagePlan
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AttachmentFiles {

    /**
     * A getter, so the folder is re-created on every access and callers never need to make it
     * first.
     */
    private val dir: File
        get() = File(NotesEnv.app.filesDir, "att").apply { mkdirs() }

    fun newId(): String = UUID.randomUUID().toString()

    fun file(id: String): File = File(dir, id)

    /**
     * A zero-length file counts as absent, not as an empty attachment.
     */
    fun exists(id: String): Boolean = file(id).let { it.exists() && it.length() > 0 }

    /**
     * A missing file and a read error both give null.
     */
    fun read(id: String): ByteArray? = runCatching { file(id).takeIf { it.exists() }?.readBytes() }.getOrNull()

    fun write(id: String, bytes: ByteArray) {
        // The bytes go to a side file first, so the real file is replaced in one rename step. If
        // the rename fails, the bytes are written straight to the real file and the side file is
        // removed.
        val tmp = File(dir, "$id.tmp")
        tmp.writeBytes(bytes)
        if (!tmp.renameTo(file(id))) {
            file(id).writeBytes(bytes)
            tmp.delete()
        }
    }

    // ------------------------------------------------------------------
    // Ink strokes (JSON layer stored beside the attachment file).
    // ------------------------------------------------------------------

    fun strokes(id: String): String? =
        runCatching { File(dir, "$id.strokes.json").takeIf { it.exists() }?.readText() }.getOrNull()

    fun saveStrokes(id: String, json: String) {
        // Errors are swallowed, so a failed save leaves the older strokes file in place.
        runCatching { File(dir, "$id.strokes.json").writeText(json) }
    }

    /**
     * Saves a drawing: its strokes beside its PNG, under [prev]'s id when an ink attachment is
     * drawn again, else under a new one. Width and height are the PNG's.
     */
    fun saveInk(prev: Attachment?, strokesJson: String, png: ByteArray): Attachment {
        // Reusing the previous id means a redraw overwrites both the strokes and the PNG.
        val id = prev?.id ?: newId()
        saveStrokes(id, strokesJson)
        write(id, png)
        // A bounds-only decode reads the PNG's size without allocating its pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(png, 0, png.size, bounds)
        return Attachment(id, ATT_INK, "image/png", prev?.name.orEmpty(), bounds.outWidth, bounds.outHeight, png.size.toLong())
    }

    /** A new file in the cache for the camera to write a photo into, shared through the app's FileProvider. */
    fun newCaptureUri(context: Context): Uri {
        val file = File(File(context.cacheDir, "camera").apply { mkdirs() }, "IMG_${System.currentTimeMillis()}.jpg")
        // The authority is the package name plus ".files", which must match the FileProvider's
        // declared authority.
        return FileProvider.getUriForFile(context, context.packageName + ".files", file)
    }

    // ------------------------------------------------------------------
    // Image import: decode + EXIF-straighten + alpha-flatten +
    // byte-budget JPEG compress. Runs on IO. Returns null on any failure.
    // ------------------------------------------------------------------

    suspend fun importImage(uri: Uri, name: String = "photo"): Attachment? =
        withContext(Dispatchers.IO) {
            runCatching {
                val resolver = NotesEnv.app.contentResolver
                // 1) Bounds-only decode to choose subsampling.
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
                // An unreadable or non-image source ends the import with null.
                if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return@runCatching null

                val opts = BitmapFactory.Options().apply {
                    inSampleSize = ImagePlan.sampleSize(bounds.outWidth, bounds.outHeight)
                }
                // Each read opens a fresh stream, because the previous one was consumed and
                // closed.
                val decoded = resolver.openInputStream(uri)
                    ?.use { BitmapFactory.decodeStream(it, null, opts) } ?: return@runCatching null

                // 2) EXIF straighten.
                val degrees = resolver.openInputStream(uri)?.use {
                    // Only the three rotations are mapped; flipped or transposed orientations fall
                    // through to no rotation.
                    when (ExifInterface(it).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
                    )) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                        ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                        ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                        else -> 0f
                    }
                } ?: 0f
                var cur = straighten(decoded, degrees)

                // 3) Byte budget: pick a quality, else shrink dims, until it fits.
                var bytes: ByteArray? = null
                // Attempts 0 to 5 try every quality and then shrink by 0.85. Attempt 6 takes the
                // last quality even if it fails the check. A 2000 px width becomes 1700, 1445,
                // 1228, 1043, 886 and then 753 before that final encode.
                for (attempt in 0 until 7) {
                    // Each probe compresses the whole bitmap, so the quality search costs one
                    // encode per candidate tried.
                    val quality = ImagePlan.pickQuality { q -> encode(cur, q).size }
                    if (quality != null) {
                        bytes = encode(cur, quality); break
                    }
                    if (attempt == 6) { bytes = encode(cur, ImagePlan.QUALITIES.last()); break }
                    cur = cur.scale(0.85f)
                }
                val out = bytes ?: return@runCatching null
                val id = newId(); write(id, out)
                Attachment(id, ATT_IMAGE, "image/jpeg", name, cur.width, cur.height, out.size.toLong())
            }.getOrNull()
        }

    private fun straighten(src: Bitmap, degrees: Float): Bitmap {
        val m = Matrix()
        if (degrees != 0f) m.postRotate(degrees)
        // Scale so the rotated width matches the planned fit.
        val (w, h) = if (degrees == 90f || degrees == 270f) src.height to src.width else src.width to src.height
        val (nw, _) = ImagePlan.fit(w, h)
        // Only the planned width sets the factor; one factor on both axes keeps the aspect ratio.
        if (nw != w && w > 0) {
            val s = nw.toFloat() / w
            m.postScale(s, s)
        }
        val out = Bitmap.createBitmap(src, 0, 0, src.width, src.height, m, true)
        // JPEG has no alpha, so transparent areas are drawn over white instead.
        if (!out.hasAlpha()) return out
        return Bitmap.createBitmap(out.width, out.height, Bitmap.Config.ARGB_8888).also {
            Canvas(it).apply { drawColor(Color.WHITE); drawBitmap(out, 0f, 0f, null) }
        }
    }

    private fun Bitmap.scale(factor: Float): Bitmap {
        // Sizes are held at 1 or more so a tiny bitmap never scales to zero.
        val nw = (width * factor).toInt().coerceAtLeast(1)
        val nh = (height * factor).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(this, nw, nh, true)
    }

    private fun encode(b: Bitmap, quality: Int): ByteArray =
        java.io.ByteArrayOutputStream().also {
            b.compress(Bitmap.CompressFormat.JPEG, quality, it)
        }.toByteArray()
}
