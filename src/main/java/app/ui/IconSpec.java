/*
 * Holds an icon's name and two path strings and exposes four variants. Each variant comes from a
 * PhIconSupplier bound to this spec with a kind from 0 to 3 and wrapped by lazy. buildVector
 * is shared by the three non-rotated variants.
 */
package app.ui;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathParser;
import java.util.ArrayList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class IconSpec {
    public final String name;
    public final String pathData;
    public final String fillPathData;
    public final Lazy<ImageVector> regularIcon;
    public final Lazy<ImageVector> fillIcon;
    public final Lazy<ImageVector> rtlIcon;
    public final Lazy<ImageVector> rotatedIcon;

    public IconSpec(String name, String pathData, String fillPathData) {
        this.name = name;
        this.pathData = pathData;
        this.fillPathData = fillPathData;
        // The strings are assigned before the suppliers are created, so they are already set when
        // a supplier is invoked later.
        this.regularIcon = LazyKt.lazy(new PhIconSupplier(this, 0));
        this.fillIcon = LazyKt.lazy(new PhIconSupplier(this, 1));
        this.rtlIcon = LazyKt.lazy(new PhIconSupplier(this, 2));
        this.rotatedIcon = LazyKt.lazy(new PhIconSupplier(this, 3));
    }

    public static ImageVector buildVector(String name, String pathData, boolean mirrorForRtl) {
        float sizeDp = 24;
        ImageVector.Builder builder = ComposeCalls.vectorBuilder(name, sizeDp, sizeDp, 256.0f, 256.0f, mirrorForRtl);
        ArrayList parsed = new PathParser().pathStringToNodes(pathData, new ArrayList());
        // A null list from the parser falls back to emptyList, so addPath always receives a list.
        List nodes = parsed == null ? CollectionsKt.emptyList() : parsed;
        ComposeCalls.addPath(builder, nodes, 0, "", ComposeCalls.solid(ColorKt.Color(0xFF000000L)), 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        return builder.build();
    }

    public final ImageVector getIcon() {
        return this.regularIcon.getValue();
    }
}
