/*
 * Dispose result that runs whatever commit function the state holds at the moment of disposal.
 */
package `fun`.harshit.keelnotes.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State

class OnDisposeCommit(private val commitNow: State<() -> Unit>) : DisposableEffectResult {
    override fun dispose() {
        commitNow.value()
    }
}
