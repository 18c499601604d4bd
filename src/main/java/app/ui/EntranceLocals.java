/*
 * Declares two composition locals that use structural equality, so readers recompose only when a
 * newly provided value is unequal; each falls back to a ConstantProvider default when nothing is
 * provided.
 */
package app.ui;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * ToggleModifier reads startShown as Boolean and effectKey as String.
 */
public abstract class EntranceLocals {
    public static final ProvidableCompositionLocal startShown = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), new ConstantProvider(5));
    public static final ProvidableCompositionLocal effectKey = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), new ConstantProvider(6));
}
