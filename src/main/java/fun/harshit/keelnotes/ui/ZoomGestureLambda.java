package fun.harshit.keelnotes.ui;

/** Four-argument lambda that forwards its arguments together with two captured states. */
public final class ZoomGestureLambda implements R1.g_2 {
    public final L.f0_2 first;
    public final L.j0_2 second;

    public ZoomGestureLambda(L.f0_2 first, L.j0_2 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // p3 and p4 are unboxed as Float, so a null or non-Float argument throws before
        // onZoomGesture runs.
        return MdPreviewKt$ZoomDialog$1$1$2$1.onZoomGesture(first, second, (d0.e_2) p1, (d0.e_2) p2,
                ((Float) p3).floatValue(), ((Float) p4).floatValue());
    }
}
