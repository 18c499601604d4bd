package app.ui;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Caches one four-weight family per opsz value and never evicts entries.
 */
public abstract class FontVariationCache {
    public static final HashMap fontCache;
    public static final E1.r_2 defaultWeights;

    static {
        fontCache = new HashMap();
        defaultWeights = T1.a_2.C(new LazyValueProvider(10));
    }

    public static J0.r_2 weightVariations(int i) {
        HashMap map = fontCache;
        J0.r_2 fontVariationSettings;
        // Lookup and insert happen under one lock, so each size is built once even with concurrent
        // callers.
        synchronized (map) {
            Integer key = i;
            Object cached = map.get(key);
            if (cached == null) {
                Iterable iterable = F1.q_2.j0(new Integer[]{400, 500, 600, 700});
                ArrayList arrayList = new ArrayList(F1.r_2.p0(iterable, 10));
                for (Number number : (Iterable<Number>) iterable) {
                    int weight = number.intValue();
                    J0.K_2 fontWeight = new J0.K_2(weight);
                    // The fixed weights always pass this range check.
                    if (1 > weight || weight >= 1001) {
                        throw new IllegalArgumentException("'wght' value must be in [1, 1000]. Actual: " + weight);
                    }
                    // For example, weightVariations(14) yields weights 400 to 700, each paired
                    // with opsz 14.
                    J0.F[] settings = {new J0.H_2(weight), new J0.G("opsz", i)};
                    J0.I_2 variationSettings = new J0.I_2(settings);
                    J0.C_2.Companion.getClass();
                    J0.A_2.Companion.getClass();
                    arrayList.add(new J0.T_2(fontWeight, 0, variationSettings, 0));
                }
                cached = new J0.u_2(arrayList);
                map.put(key, cached);
            }
            fontVariationSettings = (J0.r_2) cached;
        }
        return fontVariationSettings;
    }
}
