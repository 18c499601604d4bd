/*
 * Picks one of two composable wrappers for an already-built content lambda, chosen by an integer
 * kind. Nothing is composed when contentLambda is called. Both branches read the theme only when
 * the returned lambda runs inside a composition, so theme changes take effect on recomposition.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.RectangleShape

/**
 * Wraps [content] either in a full-width column padded at the bottom (kind 0)
 * or in a full-size surface drawn over the theme background (any other kind).
 */
@Suppress("UNCHECKED_CAST")
fun contentLambda(
    content: ComposableLambda,
    kind: Int,
): @Composable () -> Unit =
    when (kind) {
        // The fixed bottom padding is applied first and the window insets after it. Because
        // imePadding follows navigationBarsPadding, it adds only the part of the keyboard inset
        // that goes beyond the navigation bar.
        0 -> {
            {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = Sizes.paddingLarge())
                        .navigationBarsPadding()
                        .imePadding(),
                ) {
                    // The content is called with the Column scope as its receiver, together with
                    // the current composer.
                    content.invoke(this, currentComposer, 6)
                }
            }
        }

        else -> {
            {
                // Every kind other than 0 lands here, including negative values. The Surface is
                // transparent, so the theme background from the modifier shows through. The
                // drawBehind layer is painted over that background but under the content.
                Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.current().background, RectangleShape)
                        .drawBehind(DataFunctionAdapter(8) as DrawScope.() -> Unit),
                    color = Color.Transparent,
                    contentColor = AppTheme.current().textPrimary,
                    content = content as @Composable () -> Unit,
                )
            }
        }
    }
