/*
 * Turns TypeScale tokens into Compose TextStyles. The constructor builds the fixed role styles,
 * and styleFor builds a new style on each call from a role name. Each style is built by
 * createTextStyle, which multiplies size, line height and letter spacing by one scale factor. It
 * picks letter spacing from the size bucket and may swap the default family for a face sized for
 * that bucket. Display-type tokens get displayFamily, body tokens get bodyFamily, and caption2
 * gets labelFamily.
 */
package app.ui;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Result;
import kotlin.ResultKt;

// Text styles built from the type scale, scaled by a factor and bound to font families.
public final class TypeRamp {
    public final TextStyle title1Style;
    public final TextStyle title2Style;
    public final TextStyle title3Style;
    public final TextStyle headlineStyle;
    public final TextStyle bodyLargeStyle;
    public final TextStyle bodyStyle;
    public final TextStyle subheadStyle;
    public final TextStyle footnoteStyle;
    public final TextStyle caption1Style;
    public final TextStyle caption2Style;
    public final TextStyle sectionHeaderStyle;
    public final FontFamily displayFamily;
    public final FontFamily bodyFamily;
    public final FontFamily labelFamily;
    /**
     * Multiplier for size, line height and letter spacing. Example: 1.2 turns the 16 sp body size
     * into 19.2 sp on a 25.2 sp line.
     */
    public final float scale;
    public TypeRamp(FontFamily displayFamily,
                                          FontFamily bodyFamily,
                                          FontFamily labelFamily,
                                          float scale) {
        this.displayFamily = displayFamily;
        this.bodyFamily = bodyFamily;
        this.labelFamily = labelFamily;
        this.scale = scale;
        createTextStyle(TypeScale.largeTitleStyle, displayFamily);
        this.title1Style = createTextStyle(TypeScale.title1Style, displayFamily);
        this.title2Style = createTextStyle(TypeScale.title2Style, displayFamily);
        this.title3Style = createTextStyle(TypeScale.title3Style, displayFamily);
        this.headlineStyle = createTextStyle(TypeScale.headlineStyle, displayFamily);
        this.bodyLargeStyle = createTextStyle(TypeScale.bodyLargeStyle, bodyFamily);
        this.bodyStyle = createTextStyle(TypeScale.bodyStyle, bodyFamily);
        this.subheadStyle = createTextStyle(TypeScale.subheadStyle, bodyFamily);
        this.footnoteStyle = createTextStyle(TypeScale.footnoteStyle, bodyFamily);
        this.caption1Style = createTextStyle(TypeScale.caption1Style, bodyFamily);
        this.caption2Style = createTextStyle(TypeScale.caption2Style, labelFamily);
        this.sectionHeaderStyle = createTextStyle(TypeScale.sectionHeaderStyle, bodyFamily);
    }
    // Maps a semantic role name to a style; unknown roles give null.
    public final TextStyle styleFor(String semanticRole) {
        TypeSpec spec = null;
        // Exact, case-sensitive match. A null role makes the switch throw NullPointerException.
        switch (semanticRole) {
            // button and label use inline specs instead of TypeScale tokens. label has footnote's
            // numbers but weight 500.
            case "button": spec = new TypeSpec(16f, 20f, -0.18f, 600); break;
            case "secondary": spec = TypeScale.footnoteStyle; break;
            case "body": spec = TypeScale.bodyStyle; break;
            case "label": spec = new TypeSpec(13f, 18f, -0.04f, 500); break;
            case "title": spec = TypeScale.title3Style; break;
            case "caption": spec = TypeScale.caption1Style; break;
            case "heading": spec = TypeScale.headlineStyle; break;
            case "bodySmall": spec = TypeScale.footnoteStyle; break;
            case "display": spec = TypeScale.title1Style; break;
            default: spec = null; break;
        }
        if (spec == null) return null;
        FontFamily fam;
        // Example: caption gets caption1's spec with bodyFamily, and heading gets headline's spec
        // with displayFamily.
        switch (semanticRole) {
            case "button": fam = labelFamily; break;
            case "label": fam = labelFamily; break;
            case "title": fam = displayFamily; break;
            case "heading": fam = displayFamily; break;
            case "display": fam = displayFamily; break;
            default: fam = bodyFamily; break;
        }
        return createTextStyle(spec, fam);
    }
    public final TextStyle createTextStyle(TypeSpec spec, FontFamily family) {
        // Only the packed sizes are scaled. The weight and the bucket below use the spec's
        // unscaled values.
        long spSize = TextUnitKt.pack(4294967296L, spec.sizeSp * this.scale);
        long lineH = TextUnitKt.pack(4294967296L, spec.lineHeight * this.scale);
        FontWeight weight = new FontWeight(spec.weight);
        float fontSize = spec.sizeSp;
        FontFamily typeFamily = family;
        // The bucket comes from the unscaled size, so no scale factor can move a style into a
        // different bucket.
        int sizeBucket = TypeScale.opticalSize(fontSize);
        float baseLetterSpacing = spec.letterSpacing;
        // Letter spacing is halved above the smallest size bucket.
        long letterSpacing = TextUnitKt.pack(4294967296L,
            (sizeBucket > 14 ? baseLetterSpacing * 0.5f : baseLetterSpacing) * this.scale);
        // The default family is replaced by its size-specific face when that one loads.
        if (family != null && family == FontVariationCache.defaultWeights.getValue()) {
            Object sized;
            try {
                sized = FontVariationCache.weightVariations(TypeScale.opticalSize(fontSize));
            } catch (Throwable t) {
                sized = ResultKt.createFailure(t);
            }
            // If loading the sized face throws, the failure is caught and the passed family is
            // kept.
            typeFamily = (FontFamily) (sized instanceof Result.Failure ? typeFamily : sized);
        }
        // ComposeCalls.textStyle assembles the final style from the packed size, the weight, the
        // chosen family, the letter spacing and the line height.
        return ComposeCalls.textStyle(spSize, weight, typeFamily, letterSpacing, lineH);
    }
}
