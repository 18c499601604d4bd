/*
 * Renders one of three contents picked by kind, casting start and end for each kind. Kind 0 calls
 * start as a composable with end as its argument, and kind 1 shows a ghost button labelled start
 * that runs end. Any other value stacks an optional primary-coloured caption from start over
 * optional column content from end.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Shared composable content of several call sites, chosen by [kind]. */
class ContentLambda3(val start: Any?, val kind: Int, val end: Any?) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                (start as @Composable (Any?) -> Unit)(end)
            }
            1 -> {
                Components.Button(
                    text = start as String,
                    onClick = end as () -> Unit,
                    style = ButtonStyle.Ghost
                )
            }
            else -> {
                Column(verticalArrangement = Arrangement.spacedBy(Dimens.gap())) {
                    // A null start or end simply omits that part.
                    val text = start as String?
                    if (text != null) {
                        Text(text = text, color = AppTheme.current().primary, style = AppTheme.current().typography.bodySmall)
                    }
                    (end as (@Composable ColumnScope.() -> Unit)?)?.invoke(this)
                }
            }
        }
    }
}
