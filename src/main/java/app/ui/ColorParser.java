/*
 * Reads optional numeric values and hex color strings from configuration data and turns them into
 * nullable boxed results. Every method returns null rather than throwing on a missing or malformed
 * input.
 */
package app.ui;

import kotlin.text.StringsKt;
import org.json.JSONObject;

public final class ColorParser {
    public static final Float optNullableFloat(JSONObject json, String key) {
        // optDouble returns the NaN default when the key is missing or its value is not numeric,
        // and that NaN becomes null. A value actually stored as NaN also reads as null.
        double value = json.optDouble(key, Double.NaN);
        Double boxed = Double.isNaN(value) ? null : Double.valueOf(value);
        if (boxed != null) {
            return Float.valueOf((float) boxed.doubleValue());
        }
        return null;
    }

    public static Integer parseColor(String str) {
        if (str == null) {
            return null;
        }
        String trimmed = StringsKt.trim(str).toString();
        if (trimmed == null) return null;
        String colorString = StringsKt.removePrefix(trimmed, "#");
        int length = colorString.length();
        // Only six or eight digits pass once a single leading '#' is removed. A three-digit
        // shorthand such as "#FFF" returns null.
        if (length != 6 && length != 8) {
            return null;
        }
        Long parsedLong = StringsKt.toLongOrNull(colorString, 16);
        if (parsedLong == null) {
            return null;
        }
        // Example: "#ff8800" parses to 0xFF8800, the mask makes it 0xFFFF8800, and the int cast
        // keeps those 32 bits. An eight-digit "80FF0000" keeps its own alpha of 0x80.
        long color = parsedLong;
        // Six-digit colors get a fully opaque alpha channel
        return (int) (length == 6 ? color | 0xFF000000L : color);
    }

    /**
     * Helper function to safely get a float from JSONObject.
     */
    public static Float optFloatValue(JSONObject json, String key) {
        // This is the same lookup as optNullableFloat, so both give the same result for the same
        // key.
        double value = json.optDouble(key, Double.NaN);
        Double boxed = Double.isNaN(value) ? null : Double.valueOf(value);
        if (boxed != null) {
            return Float.valueOf((float) boxed.doubleValue());
        }
        return null;
    }
}
