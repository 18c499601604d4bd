/*
 * Decodes attachment images at reduced size and keeps them in memory, keyed by attachment id. load
 * checks the cache and then the file. It reads the image bounds and decodes with ImagePlan's
 * sample size. It returns null, caching nothing, when the file is missing or either decode fails.
 */
package `fun`.harshit.keelnotes.ui

import android.graphics.BitmapFactory
import android.util.LruCache
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import `fun`.harshit.keelnotes.AttachmentFiles
import `fun`.harshit.keelnotes.data.Attachment
import `fun`.harshit.keelnotes.data.ImagePlan

internal object ThumbCache {
    /**
     * No size function is overridden, so each entry counts as one and at most 80 bitmaps are kept.
     */
    val cache = object : LruCache<String, ImageBitmap>(80) {}

    fun load(attachment: Attachment): ImageBitmap? {
        cache.get(attachment.id)?.let { return it }
        if (!AttachmentFiles.exists(attachment.id)) return null
        val f = AttachmentFiles.file(attachment.id)
        // First pass reads only the image bounds to pick a sample size.
        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(f.path, opts)
        if (opts.outWidth <= 0) return null
        val options = BitmapFactory.Options().apply {
            inSampleSize = ImagePlan.sampleSize(opts.outWidth, opts.outHeight, 240)
        }
        val bmp = BitmapFactory.decodeFile(f.path, options) ?: return null
        return bmp.asImageBitmap().also { cache.put(attachment.id, it) }
    }
}
