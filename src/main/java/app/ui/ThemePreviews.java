/*
 * Holds a shared composable lambda built from a fixed integer and PreviewContent.altIconPreview.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ThemePreviews {
    public static final ComposableLambda previewTheme = ComposableLambdaKt.composableLambdaInstance(2136982835, false, PreviewContent.altIconPreview);
}
