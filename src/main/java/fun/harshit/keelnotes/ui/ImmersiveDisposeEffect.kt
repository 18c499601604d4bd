/*
 * Ends a Compose disposable effect by showing the system bars again once the effect is disposed.
 */
package `fun`.harshit.keelnotes.ui

import android.view.WindowInsets
import androidx.compose.runtime.DisposableEffectResult
import androidx.core.view.WindowInsetsControllerCompat

internal class ImmersiveDisposeEffect(
    private val on: Boolean,
    private val controller: WindowInsetsControllerCompat?,
) : DisposableEffectResult {
    override fun dispose() {
        // Skipped when off or without a controller, so disposal then does nothing.
        if (on && controller != null) controller.show(WindowInsets.Type.systemBars())
    }
}
