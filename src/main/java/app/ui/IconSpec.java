/*
 * Holds an icon's name and two path strings and exposes four variants. Each variant comes from a
 * PhIconSupplier bound to this spec with a kind from 0 to 3 and wrapped by T1.a_2.C. buildVector
 * is shared by the three non-rotated variants.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class IconSpec {
    public final String name;
    public final String pathData;
    public final String fillPathData;
    public final E1.r_2 regularIcon;
    public final E1.r_2 fillIcon;
    public final E1.r_2 rtlIcon;
    public final E1.r_2 rotatedIcon;

    public IconSpec(String name, String pathData, String fillPathData) {
        this.name = name;
        this.pathData = pathData;
        this.fillPathData = fillPathData;
        // The strings are assigned before the suppliers are created, so they are already set when
        // a supplier is invoked later.
        this.regularIcon = T1.a_2.C(new PhIconSupplier(this, 0));
        this.fillIcon = T1.a_2.C(new PhIconSupplier(this, 1));
        this.rtlIcon = T1.a_2.C(new PhIconSupplier(this, 2));
        this.rotatedIcon = T1.a_2.C(new PhIconSupplier(this, 3));
    }

    public static k0.g_2 buildVector(String name, String pathData, boolean mirrorForRtl) {
        float f = 24;
        k0.e_2 builder = new k0.e_2(name, f, f, 256.0f, 256.0f, mirrorForRtl, 96);
        B.A_2 stringListHolder = new B.A_2(13);
        stringListHolder.v(pathData);
        ArrayList arrayList = (ArrayList) stringListHolder.b;
        // A null list from the holder falls back to F1.y_2.b, so k0.e_2.a always receives a list.
        List emptyList = arrayList == null ? F1.y_2.b : arrayList;
        e0.B_2.Companion.getClass();
        k0.e_2.a(builder, emptyList, 0, null, new e0.t0_2(e0.B_2.b), 0.0f, null, 0.0f, 0.0f, 0, 0, 0.0f, 16374);
        return builder.b();
    }

    public final k0.g_2 getIcon() {
        return (k0.g_2) this.regularIcon.getValue();
    }
}
