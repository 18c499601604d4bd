/*
 * Effect block that hands a camera capture's uri to addImage, together with the
 * editor's state holders and the source tag "camera". The block's shape fits
 * a coroutine-launched effect.
 */
package `fun`.harshit.keelnotes.ui

import android.net.Uri
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.SnackHost
import `fun`.harshit.keelnotes.data.Attachment
import kotlinx.coroutines.CoroutineScope

internal class CameraImageEffect(
  val uri: Uri,
  val snack: SnackHost,
  val atts: MutableState<List<Attachment>>,
  val body: MutableState<TextFieldValue>,
  val noteId: String,
  val title: MutableState<String>,
  val tagsText: MutableState<String>,
  val pinned: MutableState<Boolean>,
  val topic: MutableState<String?>,
  val savedAt: MutableLongState,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The uri goes through unchecked; the camera's callback passes only a photo it took.
    addImage(
      snack,
      atts,
      body,
      noteId,
      title,
      tagsText,
      pinned,
      topic,
      savedAt,
      uri,
      "camera",
    )
  }
}
