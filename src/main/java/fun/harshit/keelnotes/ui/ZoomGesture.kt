/*
 * Turns touch transform gestures into the shared scale and offset. Pinch and pan apply together
 * because panZoomLock is false.
 */
package `fun`.harshit.keelnotes.ui

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.zoomGesture(
    scale: MutableFloatState,
    offset: MutableState<Offset>,
) {
    detectTransformGestures(panZoomLock = false) { _, pan, zoom, _ ->
        scale.floatValue = (scale.floatValue * zoom).coerceIn(1f, 6f)
        // Zooming fully out recentres the image. For example, scale 1.5 with zoom 0.5 clamps to 1
        // and resets the offset.
        offset.value = if (scale.floatValue <= 1f) Offset.Zero else offset.value + pan
    }
}
