// Stands in for androidx.activity:activity's ActivityResultLauncher (an Android-only AAR on Google's
// repository): starts its contract's intent for a result.
package androidx.activity.result

abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I)
}
