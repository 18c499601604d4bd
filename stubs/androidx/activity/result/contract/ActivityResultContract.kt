// Stands in for androidx.activity:activity's ActivityResultContract (an Android-only AAR on Google's
// repository): the intent a launch starts, and how the started activity's result is read.
package androidx.activity.result.contract

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I, O> {
    abstract fun createIntent(context: Context, input: I): Intent

    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}
