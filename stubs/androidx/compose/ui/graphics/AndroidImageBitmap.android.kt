// Stands in for `Bitmap.asImageBitmap()` of androidx.compose.ui:ui-graphics on Android, which
// Compose desktop does not ship: it copies an android.graphics.Bitmap's pixels into a Skia bitmap
// and wraps that as the ImageBitmap Compose desktop draws.
@file:JvmName("AndroidImageBitmap_androidKt")

package androidx.compose.ui.graphics

import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ColorType
import org.jetbrains.skia.ImageInfo

fun android.graphics.Bitmap.asImageBitmap(): ImageBitmap {
    val argb = IntArray(width * height)
    getPixels(argb, 0, width, 0, 0, width, height)
    // An ARGB int written little-endian is the byte order B, G, R, A of Skia's BGRA_8888.
    val bytes = ByteArray(argb.size * 4)
    ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().put(argb)
    val bitmap = org.jetbrains.skia.Bitmap()
    bitmap.installPixels(ImageInfo(width, height, ColorType.BGRA_8888, ColorAlphaType.UNPREMUL), bytes, width * 4)
    bitmap.setImmutable()
    return bitmap.asComposeImageBitmap()
}
