/*
 * Builds and caches variable-font FontFamily objects, one per optical size. Each family holds four
 * fonts at weights 400, 500, 600 and 700. Each font carries both a weight setting and an "opsz"
 * setting. The lazy defaultWeights value is built only on its first access.
 */
package app.ui;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.font.FontWeight;
import java.util.ArrayList;
import java.util.HashMap;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public abstract class FontVariationCache {
    public static final HashMap fontCache;
    public static final Lazy defaultWeights;

    static {
        fontCache = new HashMap();
        defaultWeights = LazyKt.lazy(new IconProvider(10));
    }

    public static FontFamily weightVariations(int opsz) {
        FontFamily family;
        // The lookup, the build and the put all run under the map's lock. Concurrent first calls
        // for the same opsz therefore build one family, and every caller gets that same instance.
        synchronized (fontCache) {
            Integer key = opsz;
            Object cached = fontCache.get(key);
            if (cached == null) {
                // Example: weightVariations(24) builds four fonts, each with opsz 24 and one of
                // these weights. Later calls with 24 return the cached family.
                Iterable iterable = ArraysKt.asList(new Integer[]{400, 500, 600, 700});
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Number number : (Iterable<Number>) iterable) {
                    int weight = number.intValue();
                    FontWeight fontWeight = new FontWeight(weight);
                    // The weights come from the fixed list above, all inside 1 to 1000, so this
                    // check does not fire for them.
                    if (1 > weight || weight >= 1001) {
                        throw new IllegalArgumentException("'wght' value must be in [1, 1000]. Actual: " + weight);
                    }
                    FontVariation.Setting[] settings = {FontVariation.INSTANCE.weight(weight), FontVariation.INSTANCE.Setting("opsz", opsz)};
                    FontVariation.Settings variationSettings = new FontVariation.Settings(settings);
                    arrayList.add(ComposeCalls.variableFont(fontWeight, variationSettings));
                }
                cached = FontFamilyKt.FontFamily(arrayList);
                fontCache.put(key, cached);
            }
            family = (FontFamily) cached;
        }
        return family;
    }
}
