package app.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/**
 * The arrays start empty, never null, and the scroll offset starts at 0.
 */
public final class ScrollBuffers {
    public float[] xOffsets = new float[0];
    public float[] yOffsets = new float[0];
    public final MutableIntState scrollOffset = SnapshotIntStateKt.mutableIntStateOf(0);
}
