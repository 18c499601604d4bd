/*
 * Builds one icon variant from an IconSpec on each invoke, chosen by kind: 0 uses the spec's
 * pathData, 1 its fillPathData, 2 the pathData with the mirror flag set, and any other kind the
 * pathData inside a 180-degree group. IconSpec creates one instance per kind and hands each to
 * lazy. The spec's name and path strings are read only when invoke runs.
 */
package app.ui;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathParser;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class PhIconSupplier implements Function0 {
    public final int kind;
    public final IconSpec spec;

    public PhIconSupplier(IconSpec spec, int kind) {
        this.kind = kind;
        this.spec = spec;
    }

    @Override
    public final Object invoke() {
        IconSpec iconSpec = this.spec;
        // Each variant gets its own name. Kind 0 concatenates "ph-" with the spec name, and the
        // others join "ph-", the name and a suffix ("-fill", "-rtl", "-180").
        switch (this.kind) {
            case 0:
                return IconSpec.buildVector("ph-".concat(iconSpec.name), iconSpec.pathData, false);
            case 1:
                return IconSpec.buildVector("ph-" + iconSpec.name + "-fill", iconSpec.fillPathData, false);
            case 2:
                return IconSpec.buildVector("ph-" + iconSpec.name + "-rtl", iconSpec.pathData, true);
            default:
                // Regular icon rotated by 180 degrees around the centre of the 256x256 viewport
                String name = "ph-" + iconSpec.name + "-180";
                // The rotated variant is built inline rather than through buildVector, because a
                // group has to be pushed between creating the builder and adding the path. Its
                // mirror flag is false.
                ImageVector.Builder builder = ComposeCalls.vectorBuilder(name, 24.0f, 24.0f, 256.0f, 256.0f, false);
                List nodes = CollectionsKt.emptyList();
                // The group's rotation is 180 and its pivot is 128,128, half of the 256 viewport
                // values above. It is opened before the path is added and cleared after it.
                builder.addGroup("", 180.0f, 128.0f, 128.0f, 1.0f, 1.0f, 0.0f, 0.0f, nodes);
                ArrayList parsed = new PathParser().pathStringToNodes(iconSpec.pathData, new ArrayList());
                if (parsed != null) {
                    nodes = parsed;
                }
                long black = ColorKt.Color(0xFF000000L);
                ComposeCalls.addPath(builder, nodes, 0, "", ComposeCalls.solid(black), 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
                builder.clearGroup();
                return builder.build();
        }
    }
}
