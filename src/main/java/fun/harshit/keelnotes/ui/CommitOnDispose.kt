/*
 * On disposal, runs the commit lambda that commitNow holds at that moment, not one captured
 * earlier.
 */
package `fun`.harshit.keelnotes.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State

class CommitOnDispose(val commitNow: State<() -> Unit>) : DisposableEffectResult {
  override fun dispose() {
    commitNow.value()
  }
}
