package `fun`.harshit.keelnotes.ui

import androidx.compose.runtime.DisposableEffectResult
import e1.b0_2

private class ImmersiveDisposeEffect(
    private val on: Boolean,
    private val controller: b0_2?,
) : DisposableEffectResult {
    override fun dispose() {
        // Only acts when on was set and a controller was supplied.
        if (on && controller != null) controller.a.a0()
    }
}
