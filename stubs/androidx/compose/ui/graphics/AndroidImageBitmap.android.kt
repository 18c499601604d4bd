// Stands in for the Android-only `Bitmap.asImageBitmap()` of androidx.compose.ui:ui-graphics, which
// Compose desktop does not ship: the android Bitmap's pixels are copied into a Skia bitmap, which
// Compose desktop draws.

package androidx.compose.ui.graphics

import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ColorType
import org.jetbrains.skia.ImageInfo

fun android.graphics.Bitmap.asImageBitmap(): ImageBitmap {
    val argb = IntArray(width * height)
    getPixels(argb, 0, width, 0, 0, width, height)
    // An ARGB int written little-endian is the byte order B, G, R, A.
    val bytes = ByteBuffer.allocate(argb.size * 4).order(ByteOrder.LITTLE_ENDIAN)
    bytes.asIntBuffer().put(argb)
    val skia = org.jetbrains.skia.Bitmap()
    skia.installPixels(ImageInfo(width, height, ColorType.BGRA_8888, ColorAlphaType.UNPREMUL), bytes.array(), width * 4)
    return skia.setImmutable().asComposeImageBitmap()
}
