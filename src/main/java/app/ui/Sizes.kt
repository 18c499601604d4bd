package app.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes read from the active theme, plus fixed sizes (hairline, touch target, icon, ...). */
object Sizes {
    // hairline stays 2.0 whatever the theme, while the accessors below read AppTheme.current() on
    // every call.
    @JvmStatic @get:JvmName("hairline") val hairline: Dp = 2.dp
    val dot: Dp = 8.dp
    val checkbox: Dp = 20.dp
    val icon: Dp = 20.dp
    val swatch: Dp = 24.dp
    val base: Dp = 40.dp
    val touch: Dp = 48.dp
    val sectionGap: Dp = 24.dp
    val radiusButton: Dp = 16.dp

    @JvmStatic @JvmName("paddingSmall") fun paddingSmall(): Dp = AppTheme.current().sizes.paddingSmall
    @JvmStatic @JvmName("paddingMedium") fun paddingMedium(): Dp = AppTheme.current().sizes.paddingMedium
    @JvmStatic @JvmName("paddingLarge") fun paddingLarge(): Dp = AppTheme.current().sizes.paddingLarge
    @JvmStatic @JvmName("radiusSmall") fun radiusSmall(): Dp = AppTheme.current().sizes.radiusSmall
    @JvmStatic @JvmName("radiusMedium") fun radiusMedium(): Dp = AppTheme.current().sizes.radiusMedium
    @JvmStatic @JvmName("radiusLarge") fun radiusLarge(): Dp = AppTheme.current().sizes.radiusLarge
}

/** Editor rhythm: the step of the body's minimum height, the format-bar divider, the gap. */
object Dimens {
    val step: Dp = 16.dp
    val dividerHeight: Dp = 20.dp
    fun gap(): Dp = Spacing.sm
}
