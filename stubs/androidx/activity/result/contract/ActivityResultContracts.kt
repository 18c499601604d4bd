// Stands in for androidx.activity:activity's ActivityResultContracts (an Android-only AAR on Google's
// repository): the three contracts the editor launches, with the platform intents the real ones start.
package androidx.activity.result.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.PickVisualMediaRequest

class ActivityResultContracts private constructor() {

    /** The system photo picker; the picked item's Uri, or null when cancelled. */
    class PickVisualMedia : ActivityResultContract<PickVisualMediaRequest, Uri?>() {
        sealed interface VisualMediaType

        object ImageOnly : VisualMediaType

        override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent =
            Intent(MediaStore.ACTION_PICK_IMAGES).setType(
                when (input.mediaType) {
                    ImageOnly -> "image/*"
                }
            )

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
            intent.takeIf { resultCode == Activity.RESULT_OK }?.data
    }

    /** The camera writes a picture to the given Uri; true when it did. */
    class TakePicture : ActivityResultContract<Uri, Boolean>() {
        override fun createIntent(context: Context, input: Uri): Intent =
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, input)

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
    }

    /** Picks openable content of the given MIME type; its Uri, or null when cancelled. */
    class GetContent : ActivityResultContract<String, Uri?>() {
        override fun createIntent(context: Context, input: String): Intent =
            Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(input)

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
            intent.takeIf { resultCode == Activity.RESULT_OK }?.data
    }
}
