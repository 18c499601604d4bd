package app.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Fixed spacing values; small is also the border width used by Animations.surfaceModifier. */
object Spacing {
    // Changing small also changes the border width of clarity-theme surfaces.
    @JvmStatic @get:JvmName("small") val small: Dp = 1.dp
    @JvmStatic @get:JvmName("medium") val medium: Dp = 2.dp
    val tiny: Dp = 2.dp
    val nudge: Dp = 2.dp
    val xs: Dp = 4.dp
    val sm: Dp = 8.dp
    val unit: Dp = 8.dp
    @JvmStatic @get:JvmName("md") val md: Dp = 12.dp
    val lg: Dp = 16.dp
    val large: Dp = 16.dp
    val listMarker: Dp = 20.dp
}
