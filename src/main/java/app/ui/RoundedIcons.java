package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Rounded icons. Each getter first asks {@link PhosphorIcons} for a replacement
 * and otherwise builds the Material "Rounded" vector from its path data, caching
 * the result.
 */
public final class RoundedIcons {

    /**
     * Holds what T1.a_2.C returned for IconProvider(2); every other registration in this block
     * discards its result.
     */
    public static final E1.r_2 registryKeyA;
    /**
     * Holds what T1.a_2.C returned for LazyProvider(20), the last registration in the block.
     */
    public static final E1.r_2 registryKeyB;

    static {
        // These registrations run once, in this order, when the class is first initialised, so
        // they finish before any getter below can run. LazyProvider numbers are not sequential: 18
        // comes after 28, and 8 to 20 follow the IconProvider group.
        T1.a_2.C(new LazyProvider(7));
        T1.a_2.C(new LazyProvider(9));
        T1.a_2.C(new LazyProvider(21));
        T1.a_2.C(new LazyProvider(22));
        T1.a_2.C(new LazyProvider(23));
        T1.a_2.C(new LazyProvider(24));
        T1.a_2.C(new LazyProvider(25));
        T1.a_2.C(new LazyProvider(26));
        T1.a_2.C(new LazyProvider(27));
        T1.a_2.C(new LazyProvider(28));
        T1.a_2.C(new LazyProvider(18));
        T1.a_2.C(new LazyProvider(29));
        T1.a_2.C(new IconProvider(0));
        T1.a_2.C(new IconProvider(1));
        registryKeyA = T1.a_2.C(new IconProvider(2));
        T1.a_2.C(new IconProvider(3));
        T1.a_2.C(new IconProvider(4));
        T1.a_2.C(new IconProvider(5));
        T1.a_2.C(new IconProvider(6));
        T1.a_2.C(new LazyProvider(8));
        T1.a_2.C(new LazyProvider(10));
        T1.a_2.C(new LazyProvider(11));
        T1.a_2.C(new LazyProvider(12));
        T1.a_2.C(new LazyProvider(13));
        T1.a_2.C(new LazyProvider(14));
        T1.a_2.C(new LazyProvider(15));
        T1.a_2.C(new LazyProvider(16));
        T1.a_2.C(new LazyProvider(17));
        T1.a_2.C(new LazyProvider(19));
        registryKeyB = T1.a_2.C(new LazyProvider(20));
    }

    /**
     * A replacement from PhosphorIcons is returned without being stored, so PhosphorIcons is asked
     * again on every call. Only the Rounded fallback is built once and kept in a.a_2.b, a static
     * field of another class.
     */
    public static k0.g_2 getCheck() {
        k0.g_2 icon = PhosphorIcons.iconFor("Check");
        if (icon == null) {
            // Any non-null value already in the shared slot is returned as is, even one this
            // method did not build.
            icon = a.a_2.b;
            if (icon == null) {
                k0.e_2 builder = new k0.e_2("Rounded.Check", 24.0f, 24.0f, 24.0f, 24.0f, false, 96);
                int fillType = k0.H_2.a;
                long black = e0.B_2.b;
                e0.t0_2 brush = new e0.t0_2(black);
                L.m1_2 pathBuilder = new L.m1_2(1, false);
                pathBuilder.g(9.0f, 16.17f);
                pathBuilder.e(5.53f, 12.7f);
                pathBuilder.b(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                pathBuilder.b(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                pathBuilder.f(4.18f, 4.18f);
                pathBuilder.b(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                pathBuilder.e(20.29f, 7.71f);
                pathBuilder.b(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                pathBuilder.b(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                pathBuilder.e(9.0f, 16.17f);
                pathBuilder.a();
                // Every fixed icon in this class makes this same call with the same arguments;
                // only the node list differs.
                k0.e_2.a(builder, pathBuilder.b, 0, "", brush, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 14336);
                icon = builder.b();
                a.a_2.b = icon;
            }
        }
        return icon;
    }

    /**
     * The override key is "ChevronLeft", but the fallback vector is named
     * "AutoMirrored.Rounded.KeyboardArrowLeft". Renaming one does not rename the other.
     */
    public static k0.g_2 getChevronLeft() {
        k0.g_2 icon = PhosphorIcons.iconFor("ChevronLeft");
        if (icon == null) {
            icon = n0.f_2.a_3;
            if (icon == null) {
                // The sixth argument is true only for the two chevrons, whose names carry
                // AutoMirrored. The other fixed icons pass false.
                k0.e_2 builder = new k0.e_2("AutoMirrored.Rounded.KeyboardArrowLeft", 24.0f, 24.0f, 24.0f, 24.0f, true, 96);
                int fillType = k0.H_2.a;
                long black = e0.B_2.b;
                e0.t0_2 brush = new e0.t0_2(black);
                L.m1_2 pathBuilder = new L.m1_2(1, false);
                pathBuilder.g(14.71f, 15.88f);
                pathBuilder.e(10.83f, 12.0f);
                pathBuilder.f(3.88f, -3.88f);
                pathBuilder.b(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                pathBuilder.b(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                pathBuilder.e(8.71f, 11.3f);
                pathBuilder.b(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                pathBuilder.f(4.59f, 4.59f);
                pathBuilder.b(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                pathBuilder.b(0.38f, -0.39f, 0.39f, -1.03f, 0.0f, -1.42f);
                pathBuilder.a();
                k0.e_2.a(builder, pathBuilder.b, 0, "", brush, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 14336);
                icon = builder.b();
                n0.f_2.a_3 = icon;
            }
        }
        return icon;
    }

    /**
     * Same pattern as getChevronLeft, with the fallback cached in T1.a_2.d, the class the static
     * block registers with.
     */
    public static k0.g_2 getChevronRight() {
        k0.g_2 icon = PhosphorIcons.iconFor("ChevronRight");
        if (icon == null) {
            icon = T1.a_2.d;
            if (icon == null) {
                k0.e_2 builder = new k0.e_2("AutoMirrored.Rounded.KeyboardArrowRight", 24.0f, 24.0f, 24.0f, 24.0f, true, 96);
                int fillType = k0.H_2.a;
                long black = e0.B_2.b;
                e0.t0_2 brush = new e0.t0_2(black);
                L.m1_2 pathBuilder = new L.m1_2(1, false);
                pathBuilder.g(9.29f, 15.88f);
                pathBuilder.e(13.17f, 12.0f);
                pathBuilder.e(9.29f, 8.12f);
                pathBuilder.b(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f);
                pathBuilder.b(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f);
                pathBuilder.f(4.59f, 4.59f);
                pathBuilder.b(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f);
                pathBuilder.e(10.7f, 17.3f);
                pathBuilder.b(-0.39f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f);
                pathBuilder.b(-0.38f, -0.39f, -0.39f, -1.03f, 0.0f, -1.42f);
                pathBuilder.a();
                k0.e_2.a(builder, pathBuilder.b, 0, "", brush, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 14336);
                icon = builder.b();
                T1.a_2.d = icon;
            }
        }
        return icon;
    }

    public static k0.g_2 getClose() {
        k0.g_2 icon = PhosphorIcons.iconFor("Close");
        if (icon == null) {
            icon = n0.f_2.b;
            if (icon == null) {
                k0.e_2 builder = new k0.e_2("Rounded.Close", 24.0f, 24.0f, 24.0f, 24.0f, false, 96);
                int fillType = k0.H_2.a;
                long black = e0.B_2.b;
                e0.t0_2 brush = new e0.t0_2(black);
                L.m1_2 pathBuilder = new L.m1_2(1, false);
                pathBuilder.g(18.3f, 5.71f);
                pathBuilder.b(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                pathBuilder.e(12.0f, 10.59f);
                pathBuilder.e(7.11f, 5.7f);
                pathBuilder.b(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                pathBuilder.b(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                pathBuilder.e(10.59f, 12.0f);
                pathBuilder.e(5.7f, 16.89f);
                pathBuilder.b(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                pathBuilder.b(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                pathBuilder.e(12.0f, 13.41f);
                pathBuilder.f(4.89f, 4.89f);
                pathBuilder.b(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                pathBuilder.b(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                pathBuilder.e(13.41f, 12.0f);
                pathBuilder.f(4.89f, -4.89f);
                pathBuilder.b(0.38f, -0.38f, 0.38f, -1.02f, 0.0f, -1.4f);
                pathBuilder.a();
                k0.e_2.a(builder, pathBuilder.b, 0, "", brush, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 14336);
                icon = builder.b();
                n0.f_2.b = icon;
            }
        }
        return icon;
    }

    public static k0.g_2 getDelete() {
        k0.g_2 icon = PhosphorIcons.iconFor("Delete");
        if (icon == null) {
            icon = T1.a_2.g;
            if (icon == null) {
                k0.e_2 builder = new k0.e_2("Rounded.Delete", 24.0f, 24.0f, 24.0f, 24.0f, false, 96);
                int fillType = k0.H_2.a;
                long black = e0.B_2.b;
                e0.t0_2 brush = new e0.t0_2(black);
                L.m1_2 pathBuilder = new L.m1_2(1, false);
                pathBuilder.g(6.0f, 19.0f);
                pathBuilder.b(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder.d(8.0f);
                pathBuilder.b(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                // nodes is the builder's own list, not a copy, and this same list is passed to
                // k0.e_2.a below. The direct add therefore sits between the builder calls on
                // either side, and moving it reorders the outline.
                ArrayList nodes = pathBuilder.b;
                nodes.add(new k0.B_2(9.0f));
                pathBuilder.b(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                pathBuilder.c(8.0f);
                pathBuilder.b(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                pathBuilder.i(10.0f);
                pathBuilder.a();
                // A second subpath starts here in the same node list, so both parts are drawn with
                // one brush.
                pathBuilder.g(18.0f, 4.0f);
                pathBuilder.d(-2.5f);
                pathBuilder.f(-0.71f, -0.71f);
                pathBuilder.b(-0.18f, -0.18f, -0.44f, -0.29f, -0.7f, -0.29f);
                pathBuilder.c(9.91f);
                pathBuilder.b(-0.26f, 0.0f, -0.52f, 0.11f, -0.7f, 0.29f);
                pathBuilder.e(8.5f, 4.0f);
                pathBuilder.c(6.0f);
                pathBuilder.b(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                pathBuilder.h(0.45f, 1.0f, 1.0f, 1.0f);
                pathBuilder.d(12.0f);
                pathBuilder.b(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                pathBuilder.h(-0.45f, -1.0f, -1.0f, -1.0f);
                pathBuilder.a();
                k0.e_2.a(builder, nodes, 0, "", brush, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 14336);
                icon = builder.b();
                T1.a_2.g = icon;
            }
        }
        return icon;
    }

    public static k0.g_2 getSearch() {
        k0.g_2 icon = PhosphorIcons.iconFor("Search");
        if (icon == null) {
            icon = T1.a_2.h;
            if (icon == null) {
                k0.e_2 builder = new k0.e_2("Rounded.Search", 24.0f, 24.0f, 24.0f, 24.0f, false, 96);
                int fillType = k0.H_2.a;
                long black = e0.B_2.b;
                e0.t0_2 brush = new e0.t0_2(black);
                L.m1_2 pathBuilder = new L.m1_2(1, false);
                pathBuilder.g(15.5f, 14.0f);
                pathBuilder.d(-0.79f);
                pathBuilder.f(-0.28f, -0.27f);
                pathBuilder.b(1.2f, -1.4f, 1.82f, -3.31f, 1.48f, -5.34f);
                pathBuilder.b(-0.47f, -2.78f, -2.79f, -5.0f, -5.59f, -5.34f);
                pathBuilder.b(-4.23f, -0.52f, -7.79f, 3.04f, -7.27f, 7.27f);
                pathBuilder.b(0.34f, 2.8f, 2.56f, 5.12f, 5.34f, 5.59f);
                pathBuilder.b(2.03f, 0.34f, 3.94f, -0.28f, 5.34f, -1.48f);
                pathBuilder.f(0.27f, 0.28f);
                pathBuilder.i(0.79f);
                pathBuilder.f(4.25f, 4.25f);
                pathBuilder.b(0.41f, 0.41f, 1.08f, 0.41f, 1.49f, 0.0f);
                pathBuilder.b(0.41f, -0.41f, 0.41f, -1.08f, 0.0f, -1.49f);
                pathBuilder.e(15.5f, 14.0f);
                pathBuilder.a();
                pathBuilder.g(9.5f, 14.0f);
                // The four nodes added directly follow g(9.5f, 14.0f) in the builder's list, in
                // this order, and end before the closing a() call.
                ArrayList nodes = pathBuilder.b;
                nodes.add(new k0.l_2(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f));
                nodes.add(new k0.q_2(7.01f, 5.0f, 9.5f, 5.0f));
                nodes.add(new k0.q_2(14.0f, 7.01f, 14.0f, 9.5f));
                nodes.add(new k0.q_2(11.99f, 14.0f, 9.5f, 14.0f));
                pathBuilder.a();
                k0.e_2.a(builder, nodes, 0, "", brush, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 14336);
                icon = builder.b();
                T1.a_2.h = icon;
            }
        }
        return icon;
    }

    public static k0.g_2 getShare() {
        k0.g_2 icon = PhosphorIcons.iconFor("Share");
        if (icon == null) {
            icon = a.a_2.d;
            if (icon == null) {
                k0.e_2 builder = new k0.e_2("Rounded.Share", 24.0f, 24.0f, 24.0f, 24.0f, false, 96);
                int fillType = k0.H_2.a;
                long black = e0.B_2.b;
                e0.t0_2 brush = new e0.t0_2(black);
                L.m1_2 pathBuilder = new L.m1_2(1, false);
                pathBuilder.g(18.0f, 16.08f);
                pathBuilder.b(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
                pathBuilder.e(8.91f, 12.7f);
                pathBuilder.b(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
                pathBuilder.h(-0.04f, -0.47f, -0.09f, -0.7f);
                pathBuilder.f(7.05f, -4.11f);
                pathBuilder.b(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
                pathBuilder.b(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                pathBuilder.h(-1.34f, -3.0f, -3.0f, -3.0f);
                pathBuilder.h(-3.0f, 1.34f, -3.0f, 3.0f);
                pathBuilder.b(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
                pathBuilder.e(8.04f, 9.81f);
                // Direct add into the builder's list, placed between e(8.04f, 9.81f) and the next
                // builder call; keep it in this position.
                ArrayList nodes = pathBuilder.b;
                nodes.add(new k0.l_2(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f));
                pathBuilder.b(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                pathBuilder.h(1.34f, 3.0f, 3.0f, 3.0f);
                pathBuilder.b(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
                pathBuilder.f(7.12f, 4.16f);
                pathBuilder.b(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                pathBuilder.b(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
                pathBuilder.h(2.92f, -1.31f, 2.92f, -2.92f);
                pathBuilder.h(-1.31f, -2.92f, -2.92f, -2.92f);
                pathBuilder.a();
                k0.e_2.a(builder, nodes, 0, "", brush, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f, 14336);
                icon = builder.b();
                a.a_2.d = icon;
            }
        }
        return icon;
    }

    /**
     * Builds a 24x24 icon from SVG path data, either filled or stroked, with an
     * optional second stroked path. Bits of {@code flags} mark parameters that
     * take their defaults (8: autoMirrorDefault, 0x10: strokeWidth, 0x20: secondaryPathData).
     */
    public static k0.g_2 buildIcon(String name, String pathData, boolean tinted, boolean autoMirrorDefault, float strokeWidth, String secondaryPathData, int flags) {
        // Only the filled branch reads fillType; both stroked calls always pass 0.
        int fillType = 0;
        // Going by the code, autoMirrorDefault only decides whether a filled path gets fill type
        // 1, and bit 8 forces type 0. For example, with tinted and autoMirrorDefault both true,
        // flags 0 gives type 1 and flags 8 gives type 0.
        boolean evenOdd = (flags & 8) != 0 ? false : autoMirrorDefault;
        // With bit 0x10 set, the strokeWidth passed in is ignored and 2.0 is used for both the
        // main stroke and the secondary path.
        if ((flags & 0x10) != 0) {
            strokeWidth = 2.0f;
        }
        String secondary;
        // With bit 0x20 set, no secondary path is drawn, whatever string was passed.
        if ((flags & 0x20) != 0) {
            secondary = null;
        } else {
            secondary = secondaryPathData;
        }
        float defaultWidth;
        float defaultHeight = defaultWidth = 24;
        // Unlike the getters, nothing is cached here. Every call parses the path strings again and
        // returns a new vector.
        k0.e_2 builder = new k0.e_2(name, defaultWidth, defaultHeight, 24.0f, 24.0f, false, 224);
        // When tinted is true, pathData is drawn as a black fill with no stroke. When it is false,
        // pathData is drawn as a black stroke of strokeWidth with no fill.
        if (tinted) {
            List nodes = k0.H_2.a(pathData);
            if (evenOdd) {
                fillType = 1;
            }
            long black = e0.B_2.b;
            k0.e_2.a(builder, nodes, fillType, null, new e0.t0_2(black), 0.0f, null, 0.0f, 0.0f, 0, 0, 0.0f, 16372);
        } else {
            List pathInstructions = k0.H_2.a(pathData);
            long black = e0.B_2.b;
            e0.t0_2 brush = new e0.t0_2(black);
            k0.e_2.a(builder, pathInstructions, 0, null, null, 0.0f, brush, 0.0f, strokeWidth, 1, 1, 0.0f, 15454);
        }
        // The secondary path is always stroked, even when the main path is filled, so strokeWidth
        // still matters for tinted icons. For example, flags 0x30 gives a single path, stroked at
        // 2.0 when not tinted.
        if (secondary != null) {
            List secondaryNodes = k0.H_2.a(secondary);
            long black = e0.B_2.b;
            e0.t0_2 brush = new e0.t0_2(black);
            k0.e_2.a(builder, secondaryNodes, 0, null, null, 0.0f, brush, 0.0f, strokeWidth, 1, 1, 0.0f, 15454);
        }
        return builder.b();
    }
}
