package app.ui

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Material-icon-name → Phosphor icon, used only when the theme's
 * `icons` setting is `"phosphor"` ([iconFor] returns null otherwise).
 * Names mapped to null have no Phosphor counterpart.
 */
internal object PhosphorIcons {
    /**
     * A name mapped to null and a name missing from the map both make iconFor return null. Several
     * names share one glyph: ChevronUp is caret-down rotated, Clock and Snooze are both clock, and
     * Back and ChevronLeft are identical.
     */
    val icons: Map<String, TextStyleSpec?> =
        mapOf(
            "Search" to TextStyleSpec("magnifying-glass"),
            "Settings" to TextStyleSpec("gear"),
            "Refresh" to TextStyleSpec("arrow-clockwise"),
            "More" to TextStyleSpec("dots-three"),
            "Menu" to TextStyleSpec("list"),
            "Add" to TextStyleSpec("plus"),
            "Close" to TextStyleSpec("x"),
            "Back" to TextStyleSpec("caret-left", IconVariant.Mirrored),
            "Check" to TextStyleSpec("check"),
            "Edit" to TextStyleSpec("pencil-simple"),
            "Delete" to TextStyleSpec("trash"),
            "Share" to TextStyleSpec("share-network"),
            "Send" to TextStyleSpec("paper-plane-tilt", IconVariant.Mirrored),
            "Lock" to TextStyleSpec("lock"),
            "Bell" to TextStyleSpec("bell"),
            "Info" to TextStyleSpec("info"),
            "Warning" to TextStyleSpec("warning-circle"),
            "Person" to TextStyleSpec("user"),
            "Star" to TextStyleSpec("star", IconVariant.Fill),
            "Calendar" to TextStyleSpec("calendar-blank"),
            "ChevronDown" to TextStyleSpec("caret-down"),
            "ChevronUp" to TextStyleSpec("caret-down", IconVariant.Rotated180),
            "ChevronRight" to TextStyleSpec("caret-right", IconVariant.Mirrored),
            "ChevronLeft" to TextStyleSpec("caret-left", IconVariant.Mirrored),
            "Home" to TextStyleSpec("house", IconVariant.Fill),
            "HomeOutline" to TextStyleSpec("house"),
            "Book" to TextStyleSpec("book-open", IconVariant.Fill),
            "BookOutline" to TextStyleSpec("book-open"),
            "Chart" to TextStyleSpec("chart-line-up", IconVariant.Fill),
            "ChartOutline" to TextStyleSpec("chart-line-up"),
            "Mic" to TextStyleSpec("microphone", IconVariant.Fill),
            "Clock" to TextStyleSpec("clock"),
            "Remove" to TextStyleSpec("minus"),
            "Snooze" to TextStyleSpec("clock"),
            "Bookmark" to TextStyleSpec("bookmark-simple"),
            "Play" to null,
            "Paw" to null,
            "PawOutline" to null,
            "Dish" to null,
            "DishOutline" to null,
            "Toolbox" to null,
            "ToolboxOutline" to null,
            "Sparkle" to null,
            "SparkleOutline" to null,
            "Expand" to null,
            "SkipNext" to null,
            "SkipPrevious" to null,
            "PlayPause" to null,
            "VolumeUp" to null,
            "VolumeDown" to null,
            "VolumeMute" to null,
            "Pause" to null,
            "Headphones" to null,
            "HeadphonesOutline" to null,
            "Download" to null,
            "Rewind" to null,
            "Forward" to null,
        )

    @JvmStatic
    fun iconFor(name: String): ImageVector? {
        // Any other icons setting, including the default "material", yields null before any
        // lookup.
        if (AppTheme.current().extras.icons != "phosphor") return null
        val spec = icons[name] ?: return null
        // A spec whose name has no entry in PhosphorIconSets also yields null rather than failing.
        val set = PhosphorIconSets.byName.value[spec.name] ?: return null
        // Ordinal 0 is the plain icon; the other variants are built lazily.
        val icon = when (spec.style.ordinal) {
            // Dispatch is by ordinal, not by constant name. Reordering IconVariant's constants
            // changes which icon each spec receives, and an ordinal above 3 throws.
            0 -> set.getIcon()
            1 -> set.rtlIcon.value
            2 -> set.fillIcon.value
            3 -> set.rotatedIcon.value
            else -> throw NoWhenBranchMatchedException()
        }
        return icon
    }
}
