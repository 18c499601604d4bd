/*
 * Key handler for the editor. It passes its context, snackbar host, coroutine scope and the note's
 * state holders to notePaste, so the paste works on the same state the editor shows.
 */
package `fun`.harshit.keelnotes.ui

import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.SnackHost
import `fun`.harshit.keelnotes.data.Attachment
import kotlinx.coroutines.CoroutineScope

// Ctrl+V in the editor pastes from the clipboard.
private class PasteKeyHandler(
  val ctx: Context,
  val snack: SnackHost,
  val scope: CoroutineScope,
  val atts: MutableState<List<Attachment>>,
  val body: MutableState<TextFieldValue>,
  val noteId: String,
  val title: MutableState<String>,
  val tagsText: MutableState<String>,
  val pinned: MutableState<Boolean>,
  val topic: MutableState<String?>,
  val savedAt: MutableLongState,
) : (KeyEvent) -> Boolean {
  override fun invoke(e: KeyEvent): Boolean {
    // Key-up events and presses without Ctrl are rejected here. As a result one Ctrl+V press
    // triggers a single paste, not one on down and another on up.
    if (e.type != KeyEventType.KeyDown || !e.isCtrlPressed) return false
    if (e.key == Key.V) {
      notePaste(
        ctx,
        snack,
        scope,
        atts,
        body,
        noteId,
        title,
        tagsText,
        pinned,
        topic,
        savedAt,
      )
      // Returning true marks the event as consumed, so the text field does not also handle Ctrl+V.
      return true
    }
    // Other Ctrl combinations return false and pass on to later handlers.
    return false
  }
}
