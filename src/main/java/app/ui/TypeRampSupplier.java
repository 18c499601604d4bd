/*
 * Defers creating a TypeRamp from the three stored font families and the scale until invoke
 * runs. The constructor's fourth family is not kept, and every call returns a new instance.
 */
package app.ui;

import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function0;

public final class TypeRampSupplier implements Function0 {
    public final float scale;
    public final FontFamily displayFamily;
    public final FontFamily bodyFamily;
    public final FontFamily labelFamily;

    public TypeRampSupplier(FontFamily displayFamily, FontFamily bodyFamily, FontFamily labelFamily, FontFamily ignored, float scale) {
        this.displayFamily = displayFamily;
        this.bodyFamily = bodyFamily;
        this.labelFamily = labelFamily;
        this.scale = scale;
    }

    @Override
    public final Object invoke() {
        return new TypeRamp(this.displayFamily, this.bodyFamily, this.labelFamily, this.scale);
    }
}
