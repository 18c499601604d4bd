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
    public final String title;
    public final Function0 action;
    public final Modifier state;
    public final ImageVector colors;
    public final String subtitle;
    public final TextStyle shape;
    public final long id;
    public final boolean selected;
    public final boolean pinned;
    public final boolean enabled;
    public final float elevation;
    public final int count;
    public final int first;
    public final int second;

    /**
     * Parameter order matches NoteTile's one for one (label, onClick, modifier, icon, glyph,
     * glyphStyle, tint, selected, filled, enabled, size), then its two changed masks and defaults.
     */
    public NotesTileBinder(String title, Function0 action, Modifier state, ImageVector colors, String subtitle,
            TextStyle shape, long id, boolean selected, boolean pinned, boolean enabled, float elevation, int count,
            int first, int second) {
        this.title = title;
        this.action = action;
        this.state = state;
        this.colors = colors;
        this.subtitle = subtitle;
        this.shape = shape;
        this.id = id;
        this.selected = selected;
        this.pinned = pinned;
        this.enabled = enabled;
        this.elevation = elevation;
        this.count = count;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The eleven arguments are forwarded in declaration order, then the composer, the changed
        // masks (the first with its lowest bit set) and the defaults. p2 is unboxed here, so a null
        // p2 throws NullPointerException before NoteTile runs.
        Composer p1C = (Composer) p1;
        int p2I = ((Integer) p2).intValue();
        NotesTilesKt.NoteTile(title, action, state, colors, subtitle, shape, id, selected, pinned, enabled,
                elevation, p1C, RecomposeScopeImplKt.updateChangedFlags(count | 1), RecomposeScopeImplKt.updateChangedFlags(first), second);
        return Unit.INSTANCE;
    }
}
