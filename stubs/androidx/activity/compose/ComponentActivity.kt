// Stands in for androidx.activity:activity-compose's setContent (an Android-only AAR on Google's
// repository): as the real one, it sets the content on the ComposeView at the top of the activity's
// content, or on a new ComposeView it makes the content view; that view hosts it in an
// ImageComposeScene (see ComposeView).
@file:JvmName("ComponentActivityKt")

package androidx.activity.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView

fun ComponentActivity.setContent(
    parent: CompositionContext? = null,
    content: @Composable () -> Unit,
) {
    val existing = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ComposeView
    if (existing != null) {
        existing.setParentCompositionContext(parent)
        existing.setContent(content)
    } else {
        val view = ComposeView(this)
        view.setParentCompositionContext(parent)
        view.setContent(content)
        setContentView(view)
    }
}
