/*
 * Holds a shared T.b_2 built from a fixed integer and PreviewContent.altIconPreview.
 */
package app.ui;

public abstract class ThemePreviews {
    public static final T.b_2 previewTheme = new T.b_2(2136982835, PreviewContent.altIconPreview, false);
}
