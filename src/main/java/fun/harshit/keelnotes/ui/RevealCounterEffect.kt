/*
 * Adds one to a shared counter each time this pointer block sees a first touch down. Any reader of
 * reveal can react to the new value.
 */
package `fun`.harshit.keelnotes.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

// Counts the first touch down, seen before children can consume it.
private class RevealCounterEffect(val reveal: MutableIntState) : suspend (AwaitPointerEventScope) -> Unit {
  override suspend fun invoke(s: AwaitPointerEventScope) = count(s)

  // The pointer scope restricts suspension to blocks on it, so the count runs as one.
  private val count: suspend AwaitPointerEventScope.() -> Unit = {
    // Passing false means a down that was already consumed still counts.
    awaitFirstDown(false, PointerEventPass.Initial)
    // The counter rises only after a down arrives, and by exactly one for each run of this block.
    reveal.intValue = reveal.intValue + 1
  }
}
