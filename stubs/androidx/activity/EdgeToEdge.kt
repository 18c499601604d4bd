// Stands in for androidx.activity:activity's enableEdgeToEdge (an Android-only AAR on Google's
// repository): the window draws behind transparent system bars.
@file:JvmName("EdgeToEdge")

package androidx.activity

import android.graphics.Color

@Suppress("DEPRECATION") // as in the real one, which sets the same window flags and colours
fun ComponentActivity.enableEdgeToEdge() {
    window.setDecorFitsSystemWindows(false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
}
