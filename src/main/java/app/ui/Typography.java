package app.ui;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * ToggleModifier reads titleStyle as Boolean and bodyStyle as String.
 */
public abstract class Typography {
    public static final ProvidableCompositionLocal titleStyle = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), new ConstantProvider(5));
    public static final ProvidableCompositionLocal bodyStyle = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), new ConstantProvider(6));
}
