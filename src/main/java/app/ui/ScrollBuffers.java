package app.ui;

/**
 * The arrays start empty, never null, and the scroll offset starts at 0.
 */
public final class ScrollBuffers {
    public float[] xOffsets = new float[0];
    public float[] yOffsets = new float[0];
    public final L.r0_2 scrollOffset = L.d_2.K(0);
}
