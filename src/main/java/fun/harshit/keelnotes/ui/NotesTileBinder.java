package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** {@code Function2} lambda that captures the arguments of {@code NotesTilesKt.NoteTile} and re-runs it. */
public final class NotesTileBinder implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final Modifier modifier;
    public final ImageVector icon;
    public final String glyph;
    public final TextStyle glyphStyle;
    public final long tint;
    public final boolean selected;
    public final boolean filled;
    public final boolean enabled;
    public final float size;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Parameter order matches NoteTile's one for one (label, onClick, modifier, icon, glyph,
     * glyphStyle, tint, selected, filled, enabled, size), then its two changed masks and defaults.
     */
    public NotesTileBinder(String label, Function0 onClick, Modifier modifier, ImageVector icon, String glyph,
            TextStyle glyphStyle, long tint, boolean selected, boolean filled, boolean enabled, float size, int changed,
            int changed1, int defaults) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.icon = icon;
        this.glyph = glyph;
        this.glyphStyle = glyphStyle;
        this.tint = tint;
        this.selected = selected;
        this.filled = filled;
        this.enabled = enabled;
        this.size = size;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The eleven arguments are forwarded in declaration order, then the composer, the changed
        // masks (the first with its lowest bit set) and the defaults. p2 is unboxed here, so a null
        // p2 throws NullPointerException before NoteTile runs.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        NotesTilesKt.NoteTile(label, onClick, modifier, icon, glyph, glyphStyle, tint, selected, filled, enabled,
                size, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }
}
