/*
 * Defers creating a Typography2 from the three stored font families and the fraction until invoke
 * runs. The constructor's fourth family is not kept, and every call returns a new instance.
 */
package app.ui;

import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function0;

public final class ColorGradientSupplier implements Function0 {
    public final float fraction;
    public final FontFamily start;
    public final FontFamily middle;
    public final FontFamily end;

    public ColorGradientSupplier(FontFamily start, FontFamily middle, FontFamily end, FontFamily ignored, float fraction) {
        this.start = start;
        this.middle = middle;
        this.end = end;
        this.fraction = fraction;
    }

    @Override
    public final Object invoke() {
        FontFamily end = this.end;
        float f = this.fraction;
        return new Typography2(this.start, this.middle, end, f);
    }
}
