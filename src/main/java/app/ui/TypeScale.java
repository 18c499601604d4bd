/*
 * Static TypeSpec tokens, one per text role, plus a helper that sorts sizes into buckets. TypeRamp
 * reads these tokens to build its styles and calls opticalSize on each unscaled size. The bucket
 * decides whether letter spacing is halved and which sized font face is requested.
 */
package app.ui;

import kotlin.Pair;
import kotlin.collections.MapsKt;

// Type scale tokens: size, line height, letter spacing and weight.
public abstract class TypeScale {
    public static final TypeSpec caption1Style = new TypeSpec(12f, 16f, 0f, 400);

    public static final TypeSpec headlineStyle = new TypeSpec(17f, 22f, -0.22f, 600);

    public static final TypeSpec bodyStyle = new TypeSpec(16f, 21f, -0.18f, 400);

    public static final TypeSpec title1Style = new TypeSpec(28f, 34f, -0.58f, 700);

    /**
     * The largest token; its 34 sp size is the only one here in bucket 32.
     */
    public static final TypeSpec largeTitleStyle = new TypeSpec(34f, 41f, -0.74f, 700);

    public static final TypeSpec sectionHeaderStyle = new TypeSpec(13f, 18f, 0f, 400);

    public static final TypeSpec bodyLargeStyle = new TypeSpec(17f, 22f, -0.22f, 400);

    public static final TypeSpec subheadStyle = new TypeSpec(15f, 20f, -0.14f, 400);

    public static final TypeSpec caption2Style = new TypeSpec(11f, 14f, 0.05f, 500);

    public static final TypeSpec footnoteStyle = new TypeSpec(13f, 18f, -0.04f, 400);

    public static final TypeSpec title2Style = new TypeSpec(22f, 28f, -0.4f, 700);

    public static final TypeSpec title3Style = new TypeSpec(20f, 25f, -0.33f, 600);

    static {
        Pair[] pairs = new Pair[12];
        pairs[0] = new Pair("largeTitle", largeTitleStyle);
        pairs[1] = new Pair("title1", title1Style);
        pairs[2] = new Pair("title2", title2Style);
        pairs[3] = new Pair("title3", title3Style);
        pairs[4] = new Pair("headline", headlineStyle);
        pairs[5] = new Pair("bodyL", bodyLargeStyle);
        // The callout key is paired with bodyStyle, the 16 sp token, and not with a token of its
        // own.
        pairs[6] = new Pair("callout", bodyStyle);
        pairs[7] = new Pair("subhead", subheadStyle);
        pairs[8] = new Pair("footnote", footnoteStyle);
        pairs[9] = new Pair("caption1", caption1Style);
        pairs[10] = new Pair("caption2", caption2Style);
        pairs[11] = new Pair("sectionHeader", sectionHeaderStyle);
        MapsKt.mapOf(pairs);
    }

    // Buckets a font size into 14, 18, 24 or 32.
    public static int opticalSize(float sizeSp) {
        int bucket;
        // Each upper bound is exclusive: 16.9 gives 14, 17 gives 18, 22 gives 24, and 30 or more
        // gives 32. NaN fails every comparison and also lands in 32.
        if (sizeSp < 17f) {
            bucket = 14;
        } else if (sizeSp < 22f) {
            bucket = 18;
        } else if (sizeSp < 30f) {
            bucket = 24;
        } else {
            bucket = 32;
        }

        return bucket;
    }
}
