/*
 * Holds the arguments of one Components.ActionChip call and replays that call each time invoke
 * runs with a Composer. The first invoke argument must be a Composer. The second must be a Number;
 * it is unboxed and then ignored. The composable receives the stored values, not values read at
 * call time.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays Components.ActionChip with the captured arguments.
 */
public final class ChipContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final long $contentColor;
    public final boolean $emphasized;
    public final Function0 $onClick;
    public final boolean $selected;
    public final Modifier $modifier;
    public final String $title;

    public ChipContent(String title, Function0 onClick, Modifier modifier, boolean emphasized, boolean selected, long contentColor, int changed, int defaults) {
        this.$title = title;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$emphasized = emphasized;
        this.$selected = selected;
        this.$contentColor = contentColor;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument throws ClassCastException here, before ActionChip is
        // reached.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the changed mask gets the low bit set and passes through updateChangedFlags. selected
        // and the defaults have no place in ActionChip.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // ActionChip's parameter order differs from the constructor's: emphasized and contentColor
        // come before modifier, and the composer comes after it.
        Components.ActionChip(this.$title, this.$onClick, this.$emphasized, this.$contentColor, this.$modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
