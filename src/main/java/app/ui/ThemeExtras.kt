/*
 * Holds the theme's extra settings as one value type whose equality, hashing and string form are
 * written by hand over the same constructor fields, plus a shared default instance.
 */
package app.ui

/**
 * In Default, glassOpacity and all four colour fields are null, and every non-nullable field has a
 * fixed value.
 */
data class ThemeExtras(
    val glow: Float,
    val glassBlur: Float,
    val glassOpacity: Float?,
    val radiusScale: Float,
    val motionIntensity: Float,
    val density: Float,
    val haptics: Boolean,
    val typeStyle: String,
    val corner: String,
    val expressive: Boolean,
    val material: String,
    val motionStyle: String,
    val icons: String,
    val grouped: Boolean,
    val primaryColor: Int?,
    val secondaryColor: Int?,
    val tertiaryColor: Int?,
    val surfaceColor: Int?,
    val iconSizeSmall: Float,
    val iconSizeMedium: Float,
    val iconSizeLarge: Float,
) {
    /**
     * Checks every one of the 21 properties, including the colour overrides and icon sizes that
     * toString leaves out. Because the generated equals and hashCode are overridden, any new
     * constructor field must be added both here and in hashCode.
     */
    override fun equals(other: Any?): Boolean =
        other is ThemeExtras &&
            glow == other.glow &&
            glassBlur == other.glassBlur &&
            glassOpacity == other.glassOpacity &&
            radiusScale == other.radiusScale &&
            motionIntensity == other.motionIntensity &&
            density == other.density &&
            haptics == other.haptics &&
            typeStyle == other.typeStyle &&
            corner == other.corner &&
            expressive == other.expressive &&
            material == other.material &&
            motionStyle == other.motionStyle &&
            icons == other.icons &&
            grouped == other.grouped &&
            primaryColor == other.primaryColor &&
            secondaryColor == other.secondaryColor &&
            tertiaryColor == other.tertiaryColor &&
            surfaceColor == other.surfaceColor &&
            iconSizeSmall == other.iconSizeSmall &&
            iconSizeMedium == other.iconSizeMedium &&
            iconSizeLarge == other.iconSizeLarge

    /**
     * Puts the same 21 values into a list in constructor order and uses List.hashCode, which folds
     * the element hashes together with multiplier 31 and counts each null element as 0. Objects
     * that are equal under equals therefore produce the same list of values.
     */
    override fun hashCode(): Int =
        listOf(
            glow,
            glassBlur,
            glassOpacity,
            radiusScale,
            motionIntensity,
            density,
            haptics,
            typeStyle,
            corner,
            expressive,
            material,
            motionStyle,
            icons,
            grouped,
            primaryColor,
            secondaryColor,
            tertiaryColor,
            surfaceColor,
            iconSizeSmall,
            iconSizeMedium,
            iconSizeLarge,
        ).hashCode()

    // Color overrides and icon sizes are left out of the string form.
    override fun toString(): String =
        "ThemeExtras(glow=$glow, glassBlur=$glassBlur, glassOpacity=$glassOpacity, radiusScale=$radiusScale" +
            ", motionIntensity=$motionIntensity, density=$density, haptics=$haptics, typeStyle=$typeStyle" +
            ", corner=$corner, expressive=$expressive, material=$material, motionStyle=$motionStyle" +
            ", icons=$icons, grouped=$grouped)"

    /**
     * Holds the one shared Default instance.
     */
    companion object {
        @JvmField
        val Default =
            ThemeExtras(
                glow = 1f,
                glassBlur = 0f,
                glassOpacity = null,
                radiusScale = 1f,
                motionIntensity = 1f,
                density = 1f,
                haptics = true,
                typeStyle = "classic",
                corner = "round",
                expressive = true,
                material = "solid",
                motionStyle = "classic",
                icons = "material",
                grouped = false,
                primaryColor = null,
                secondaryColor = null,
                tertiaryColor = null,
                surfaceColor = null,
                iconSizeSmall = 16f,
                iconSizeMedium = 16f,
                iconSizeLarge = 16f,
            )
    }
}
