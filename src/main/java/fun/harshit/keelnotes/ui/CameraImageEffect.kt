/*
 * Effect block that hands a camera capture's uri to NoteEditor_addImage, together with the
 * editor's state holders and the source tag "camera". The uri may be null. The block's shape fits
 * a coroutine-launched effect.
 */
package `fun`.harshit.keelnotes.ui

import android.net.Uri
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import theme.SnackHost

private class CameraImageEffect(
  val uri: Uri?,
  val snack: SnackHost,
  val atts: MutableState<List<NoteAttachment>>,
  val body: MutableState<String>,
  val noteId: String,
  val title: MutableState<String>,
  val tagsText: MutableState<String>,
  val pinned: MutableState<Boolean>,
  val topic: MutableState<String?>,
  val savedAt: MutableLongState,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The uri goes through unchecked, so a null uri is passed on as it is.
    NoteEditor_addImage(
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
