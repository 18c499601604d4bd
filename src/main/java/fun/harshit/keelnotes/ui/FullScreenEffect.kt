/*
 * Pointer-input block for the editor; it only ever passes true, so it can enter full screen but
 * never leaves it.
 */
package `fun`.harshit.keelnotes.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// A double tap on the editor switches to full screen.
private class FullScreenEffect(val onFullScreen: (Boolean) -> Unit) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(s: PointerInputScope) {
        // The lambda fills the first parameter, onDoubleTap, so single taps and long presses stay
        // unhandled.
        s.detectTapGestures({ onFullScreen(true) })
    }
}
