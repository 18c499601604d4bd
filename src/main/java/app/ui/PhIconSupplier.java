/*
 * Builds one icon variant from an IconSpec on each invoke, chosen by kind: 0 uses the spec's
 * pathData, 1 its fillPathData, 2 the pathData with the mirror flag set, and any other kind the
 * pathData inside a 180-degree group. IconSpec creates one instance per kind and hands each to
 * T1.a_2.C. The spec's name and path strings are read only when invoke runs.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class PhIconSupplier implements R1.a_2 {
    public final int kind;
    public final IconSpec spec;

    public PhIconSupplier(IconSpec iconSpec, int i) {
        this.kind = i;
        this.spec = iconSpec;
    }

    @Override
    public final Object invoke() {
        IconSpec iconSpec = this.spec;
        // Each variant gets its own name. Kind 0 concatenates "ph-" with the spec name, and the
        // others pass "ph-", the name and a suffix ("-fill", "-rtl", "-180") to C.l_2.i.
        switch (this.kind) {
            case 0:
                return IconSpec.buildVector("ph-".concat(iconSpec.name), iconSpec.pathData, false);
            case 1:
                return IconSpec.buildVector(C.l_2.i("ph-", iconSpec.name, "-fill"), iconSpec.fillPathData, false);
            case 2:
                return IconSpec.buildVector(C.l_2.i("ph-", iconSpec.name, "-rtl"), iconSpec.pathData, true);
            default:
                // Regular icon rotated by 180 degrees around the centre of the 256x256 viewport
                String str180 = C.l_2.i("ph-", iconSpec.name, "-180");
                float f = 24;
                // The rotated variant is built inline rather than through buildVector, because a
                // group has to be pushed between creating the builder and adding the path. Its
                // mirror flag is false.
                k0.e_2 builder = new k0.e_2(str180, f, f, 256.0f, 256.0f, false, 224);
                int defaultValue = k0.H_2.a;
                List emptyList = F1.y_2.b;
                if (builder.k) {
                    U.c_2.n0("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
                    throw null;
                }
                // The group's rotation is 180 and its pivot is 128,128, half of the 256 viewport
                // values above. It is pushed onto builder.i before k0.e_2.a and popped after it.
                k0.d_2 vectorGroupBuilder180 = new k0.d_2("", 180.0f, 128.0f, 128.0f, 1.0f, 1.0f, 0.0f, 0.0f, emptyList, 512);
                ArrayList arrayList180 = builder.i;
                arrayList180.add(vectorGroupBuilder180);
                B.A_2 stringListHolder180 = new B.A_2(13);
                stringListHolder180.v(iconSpec.pathData);
                ArrayList arrayList181 = (ArrayList) stringListHolder180.b;
                if (arrayList181 != null) {
                    emptyList = arrayList181;
                }
                e0.B_2.Companion.getClass();
                long j = e0.B_2.b;
                k0.e_2.a(builder, emptyList, 0, null, new e0.t0_2(j), 0.0f, null, 0.0f, 0.0f, 0, 0, 0.0f, 16374);
                if (builder.k) {
                    U.c_2.n0("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
                    throw null;
                }
                // The get after this removal needs builder.i to still hold an element below the
                // pushed group. The popped group's fields, including its i and j lists, are copied
                // into a k0.G that is appended to that element's j list before builder.b() runs.
                k0.d_2 vectorGroupBuilder180b = (k0.d_2) arrayList180.remove(arrayList180.size() - 1);
                List arrayList180b = ((k0.d_2) arrayList180.get(arrayList180.size() - 1)).j;
                String str = vectorGroupBuilder180b.a;
                float f2 = vectorGroupBuilder180b.b;
                float f3 = vectorGroupBuilder180b.c;
                float f4 = vectorGroupBuilder180b.d;
                float f5 = vectorGroupBuilder180b.e;
                float f6 = vectorGroupBuilder180b.f;
                float f7 = vectorGroupBuilder180b.g;
                float f8 = vectorGroupBuilder180b.h;
                List list = vectorGroupBuilder180b.i;
                List list2 = vectorGroupBuilder180b.j;
                arrayList180b.add(new k0.G(str, f2, f3, f4, f5, f6, f7, f8, list, list2));
                return builder.b();
        }
    }
}
