/*
 * Resolves every text slot once, at construction. Each slot either takes a style from a lazily
 * built TypeRamp or builds a fixed style from the given families, with sizes and line heights
 * multiplied by fontScale. With fontScale 1.5, for example, titleLarge is 42sp on a 51sp line.
 * bodyMedium and numeric ignore useThemeDefaults, and title, label and caption only forward to
 * existing slots.
 */
package app.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Text style slots, taken from the theme typography when [useThemeDefaults] is set,
 * otherwise built from the given font families with sizes scaled by [fontScale].
 */
class TextStyles(
    primary: FontFamily,
    secondary: FontFamily,
    tertiary: FontFamily,
    onPrimary: FontFamily,
    accent: FontFamily,
    fontScale: Float,
    useThemeDefaults: Boolean
) {
    /**
     * Lazy, so the TypeRamp is built only when a slot reads the theme defaults. With
     * useThemeDefaults off it never runs.
     */
    val defaultsHolder: Lazy<TypeRamp> =
        lazy { TypeRamp(primary, secondary, tertiary, fontScale) }
    /**
     * Declared before the slots because scaledSize reads this property; placed after them, it
     * would still be 0 while they are built, giving 0sp sizes.
     */
    val fontScale: Float = fontScale
    /**
     * The first call builds the TypeRamp; later calls reuse it.
     */
    fun defaults(): TypeRamp = defaultsHolder.value

    /**
     * Int times Float stays fractional: base 16 at scale 1.25 gives 20sp, and at 1.1 gives 17.6sp.
     */
    fun scaledSize(base: Int): TextUnit = (base * fontScale).sp

    /**
     * With theme defaults this slot takes title1Style, while titleMedium takes title3Style.
     */
    val titleLarge: TextStyle =
        if (useThemeDefaults) defaults().title1Style
        else TextStyle(
            fontSize = scaledSize(28),
            fontWeight = FontWeight.SemiBold,
            fontFamily = primary,
            lineHeight = scaledSize(34)
        )

    val titleMedium: TextStyle =
        if (useThemeDefaults) defaults().title3Style
        else TextStyle(
            fontSize = scaledSize(20),
            fontWeight = FontWeight.Normal,
            fontFamily = primary,
            lineHeight = scaledSize(26)
        )

    val bodyLarge: TextStyle =
        if (useThemeDefaults) defaults().bodyLargeStyle
        else TextStyle(
            fontSize = scaledSize(16),
            fontWeight = FontWeight.Normal,
            fontFamily = primary,
            lineHeight = scaledSize(22)
        )

    val bodySmall: TextStyle =
        if (useThemeDefaults) defaults().footnoteStyle
        else TextStyle(
            fontSize = scaledSize(14),
            fontFamily = secondary,
            lineHeight = scaledSize(20)
        )

    val labelLarge: TextStyle =
        if (useThemeDefaults) defaults().caption1Style
        else TextStyle(
            fontSize = scaledSize(12),
            fontFamily = secondary,
            lineHeight = scaledSize(16)
        )

    /**
     * The !! throws NullPointerException at construction if the ramp has no style for this key.
     */
    val labelMedium: TextStyle =
        if (useThemeDefaults) defaults().styleFor("label")!!
        else TextStyle(
            fontSize = scaledSize(13),
            fontWeight = FontWeight.Normal,
            fontFamily = tertiary,
            lineHeight = scaledSize(18)
        )

    val labelSmall: TextStyle =
        if (useThemeDefaults) defaults().caption2Style
        else TextStyle(
            fontSize = scaledSize(11),
            fontFamily = tertiary,
            lineHeight = scaledSize(14)
        )

    init {
        TextStyle(
            fontSize = scaledSize(10),
            fontFamily = onPrimary,
            lineHeight = scaledSize(12)
        )
    }

    /**
     * Same rule as labelMedium, for the button key.
     */
    val buttonLarge: TextStyle =
        if (useThemeDefaults) defaults().styleFor("button")!!
        else TextStyle(
            fontSize = scaledSize(14),
            fontWeight = FontWeight.Normal,
            fontFamily = tertiary,
            lineHeight = scaledSize(18)
        )

    /**
     * Built from scaled sizes alone, with no family or weight, whatever useThemeDefaults says.
     */
    val bodyMedium: TextStyle = TextStyle(
        fontSize = scaledSize(16),
        lineHeight = scaledSize(22)
    )

    init {
        TextStyle(
            fontSize = scaledSize(40),
            lineHeight = scaledSize(48)
        )
        TextStyle(
            fontSize = scaledSize(28),
            fontWeight = FontWeight.SemiBold,
            fontFamily = onPrimary,
            fontFeatureSettings = "tnum",
            lineHeight = scaledSize(34)
        )
    }

    /** Tabular figures in the accent family. */
    val numeric: TextStyle = TextStyle(
        fontFamily = accent,
        fontFeatureSettings = "tnum"
    )

    /** The screens' names for three of the slots. */
    val title: TextStyle get() = titleMedium
    /**
     * These getters hand back slot values fixed at construction, so they never change afterwards.
     */
    val label: TextStyle get() = labelMedium
    val caption: TextStyle get() = labelLarge
}
