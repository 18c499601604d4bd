/*
 * Holds a shared T.b_2 built from a fixed integer and PreviewContent.iconPreview.
 */
package app.ui;

public abstract class IconPreviews {
    public static final T.b_2 previewContent = new T.b_2(343184742, PreviewContent.iconPreview, false);
}
