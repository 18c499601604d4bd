package app.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

/**
 * The arrays start empty, never null, and the version starts at 0.
 */
public final class ScrollBuffers {
    public float[] offsets = new float[0];
    public float[] gaps = new float[0];
    public final MutableIntState version = SnapshotIntStateKt.mutableIntStateOf(0);
}
