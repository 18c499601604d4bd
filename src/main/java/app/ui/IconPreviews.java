/*
 * Holds a shared composable lambda built from a fixed integer and PreviewContent.iconPreview.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class IconPreviews {
    public static final ComposableLambda previewContent = ComposableLambdaKt.composableLambdaInstance(343184742, false, PreviewContent.iconPreview);
}
