package app.ui

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.json.JSONObject

/**
 * The kit's theme. [current] is app-wide state, not a composition local: draw blocks, motion specs
 * and Java copies read it outside composition, and composables that read it recompose when a new
 * appearance is applied ([ThemeState.apply]).
 */
object AppTheme {
    @JvmStatic
    fun current(): ThemeSpec = ThemeState.state.value

    /** Theme root: material3 colours and text follow the current theme. */
    @Composable
    operator fun invoke(theme: ThemeSpec? = null, content: @Composable () -> Unit) {
        val t = theme ?: current()
        val base = if (t.dark) darkColorScheme() else lightColorScheme()
        MaterialTheme(
            colorScheme = base.copy(
                primary = t.accent, onPrimary = t.onAccent, secondary = t.secondary,
                background = t.background, onBackground = t.textPrimary, surface = t.surface,
                onSurface = t.textPrimary, surfaceVariant = t.surfaceVariant,
                onSurfaceVariant = t.textSecondary, outline = t.outline, error = t.danger,
            ),
        ) {
            // Text that names no colour takes the theme's text colour, not material's black.
            CompositionLocalProvider(LocalContentColor provides t.textPrimary, content = content)
        }
    }
}

/** [color] moved a third of the way towards the theme's text colour (a second tone of it). */
fun shade(color: Color): Color = lerp(color, AppTheme.current().textPrimary, 0.35f)

/** The sizes a theme scales: paddings and corner radii, in dp. */
class SpacingValues(
    val paddingSmall: Dp,
    val radiusSmall: Dp,
    val radiusMedium: Dp,
    val paddingMedium: Dp,
    val paddingLarge: Dp,
    val radiusLarge: Dp,
) {
    constructor(paddingSmall: Int, radiusSmall: Int, radiusMedium: Int, paddingMedium: Int, paddingLarge: Int, radiusLarge: Int) :
        this(paddingSmall.dp, radiusSmall.dp, radiusMedium.dp, paddingMedium.dp, paddingLarge.dp, radiusLarge.dp)
}

enum class BackgroundStyle { Plain, Full }

/**
 * One theme: its colours, shapes, sizes, type and extras. Java builds it through [create], and
 * reads colours and sizes through the getters named after them.
 */
class ThemeSpec(
    val name: String,
    val dark: Boolean,
    @get:JvmName("background") val background: Color,
    @get:JvmName("surface") val surface: Color,
    @get:JvmName("surfaceVariant") val surfaceVariant: Color,
    @get:JvmName("outline") val outline: Color,
    @get:JvmName("textPrimary") val textPrimary: Color,
    @get:JvmName("textSecondary") val textSecondary: Color,
    @get:JvmName("iconTint") val iconTint: Color,
    @get:JvmName("idle") val idle: Color,
    @get:JvmName("divider") val divider: Color,
    @get:JvmName("accent") val accent: Color,
    @get:JvmName("secondary") val secondary: Color,
    @get:JvmName("success") val success: Color,
    @get:JvmName("danger") val danger: Color,
    @get:JvmName("warning") val warning: Color,
    @get:JvmName("info") val info: Color,
    val palette: List<Color>,
    @get:JvmName("live") val live: Color,
    @get:JvmName("alert") val alert: Color,
    @get:JvmName("onAccent") val onAccent: Color,
    @JvmField val corners: RoundedCornerValues,
    @JvmField val sizes: SpacingValues,
    val typography: TextStyles,
    @JvmField val overlayAlpha: Float,
    @JvmField val borderStyle: Int,
    @JvmField val clarity: Boolean,
    @JvmField val elevated: Boolean,
    @JvmField val backgroundStyle: BackgroundStyle,
    val backgroundColors: List<Color>,
    @JvmField val glowAlpha: Float,
    @JvmField val extras: ThemeExtras,
) {
    val isDark: Boolean get() = dark

    /** The accent the shell paints with: the stored appearance's primary colour or the theme's. */
    @get:JvmName("primary")
    val primary: Color get() = extras.primaryColor?.let { Color(it) } ?: accent

    /** The copy a stored appearance makes: its colour overrides and extras over this theme. */
    fun with(dark: Boolean, extras: ThemeExtras): ThemeSpec = ThemeSpec(
        name, dark, background, extras.surfaceColor?.let { Color(it) } ?: surface, surfaceVariant, outline,
        textPrimary, textSecondary, iconTint, idle, divider, accent,
        extras.secondaryColor?.let { Color(it) } ?: secondary, success, danger, warning, info, palette,
        extras.tertiaryColor?.let { Color(it) } ?: live, alert, onAccent, corners, sizes, typography,
        overlayAlpha, borderStyle, clarity, elevated, backgroundStyle, backgroundColors, glowAlpha, extras,
    )

    companion object {
        @JvmStatic
        @JvmName("create")
        fun create(
            name: String, dark: Boolean, background: Color, surface: Color, surfaceVariant: Color,
            outline: Color, textPrimary: Color, textSecondary: Color, iconTint: Color, idle: Color,
            divider: Color, accent: Color, secondary: Color, success: Color, danger: Color,
            warning: Color, info: Color, palette: List<Color>, live: Color, alert: Color,
            onAccent: Color, corners: RoundedCornerValues, sizes: SpacingValues,
            typography: TextStyles, overlayAlpha: Float, borderStyle: Int, clarity: Boolean,
            elevated: Boolean, backgroundStyle: BackgroundStyle, backgroundColors: List<Color>,
            glowAlpha: Float, extras: ThemeExtras,
        ) = ThemeSpec(
            name, dark, background, surface, surfaceVariant, outline, textPrimary, textSecondary,
            iconTint, idle, divider, accent, secondary, success, danger, warning, info, palette, live,
            alert, onAccent, corners, sizes, typography, overlayAlpha, borderStyle, clarity, elevated,
            backgroundStyle, backgroundColors, glowAlpha, extras,
        )
    }
}

/** Holds the theme in force; [apply] turns a stored appearance (JSON) into it. */
object ThemeState {
    @Suppress("UNCHECKED_CAST")
    private val default by lazy(IconProvider(11) as () -> ThemeSpec)

    internal val state = mutableStateOf(default)

    /**
     * The appearance is a JSON object: `dark`, and the [ThemeExtras] fields by name (colours as
     * "#RRGGBB" or "#AARRGGBB"). Null or unreadable JSON gives the default theme.
     */
    @JvmStatic
    fun apply(json: String?) {
        val o = try {
            json?.let { JSONObject(it) }
        } catch (e: Exception) {
            null
        }
        state.value = if (o == null) default else default.with(o.optBoolean("dark", default.dark), extrasOf(o))
    }

    private fun extrasOf(o: JSONObject): ThemeExtras {
        val d = ThemeExtras.Default
        fun f(key: String, v: Float) = ColorParser.optNullableFloat(o, key) ?: v
        fun s(key: String, v: String) = o.optString(key, v)
        fun b(key: String, v: Boolean) = o.optBoolean(key, v)
        fun c(key: String) = ColorParser.parseColor(o.optString(key, null))
        return ThemeExtras(
            f("glow", d.glow), f("glassBlur", d.glassBlur), ColorParser.optNullableFloat(o, "glassOpacity"),
            f("radiusScale", d.radiusScale), f("motionIntensity", d.motionIntensity), f("density", d.density),
            b("haptics", d.haptics), s("typeStyle", d.typeStyle), s("corner", d.corner),
            b("expressive", d.expressive), s("material", d.material), s("motionStyle", d.motionStyle),
            s("icons", d.icons), b("grouped", d.grouped), c("primaryColor"), c("secondaryColor"),
            c("tertiaryColor"), c("surfaceColor"), f("iconSizeSmall", d.iconSizeSmall),
            f("iconSizeMedium", d.iconSizeMedium), f("iconSizeLarge", d.iconSizeLarge),
        )
    }
}
