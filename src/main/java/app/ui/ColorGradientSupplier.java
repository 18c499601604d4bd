/*
 * Defers creating a Typography2 from the three stored J0.r_2 values and the fraction until invoke
 * runs. The constructor's fourth J0.r_2 is not kept, and every call returns a new instance.
 */
package app.ui;

public final class ColorGradientSupplier implements R1.a_2 {
    public final float fraction;
    public final J0.r_2 start;
    public final J0.r_2 middle;
    public final J0.r_2 end;

    public ColorGradientSupplier(J0.r_2 start, J0.r_2 middle, J0.r_2 end, J0.r_2 ignored, float fraction) {
        this.start = start;
        this.middle = middle;
        this.end = end;
        this.fraction = fraction;
    }

    @Override
    public final Object invoke() {
        J0.r_2 end = this.end;
        float f = this.fraction;
        return new Typography2(this.start, this.middle, end, f);
    }
}
