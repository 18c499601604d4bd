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
    val icons: Map<String, PhosphorGlyph?> =
        mapOf(
            "Search" to PhosphorGlyph("magnifying-glass"),
            "Settings" to PhosphorGlyph("gear"),
            "Refresh" to PhosphorGlyph("arrow-clockwise"),
            "More" to PhosphorGlyph("dots-three"),
            "Menu" to PhosphorGlyph("list"),
            "Add" to PhosphorGlyph("plus"),
            "Close" to PhosphorGlyph("x"),
            "Back" to PhosphorGlyph("caret-left", IconVariant.Mirrored),
            "Check" to PhosphorGlyph("check"),
            "Edit" to PhosphorGlyph("pencil-simple"),
            "Delete" to PhosphorGlyph("trash"),
            "Share" to PhosphorGlyph("share-network"),
            "Send" to PhosphorGlyph("paper-plane-tilt", IconVariant.Mirrored),
            "Lock" to PhosphorGlyph("lock"),
            "Bell" to PhosphorGlyph("bell"),
            "Info" to PhosphorGlyph("info"),
            "Warning" to PhosphorGlyph("warning-circle"),
            "Person" to PhosphorGlyph("user"),
            "Star" to PhosphorGlyph("star", IconVariant.Fill),
            "Calendar" to PhosphorGlyph("calendar-blank"),
            "ChevronDown" to PhosphorGlyph("caret-down"),
            "ChevronUp" to PhosphorGlyph("caret-down", IconVariant.Rotated180),
            "ChevronRight" to PhosphorGlyph("caret-right", IconVariant.Mirrored),
            "ChevronLeft" to PhosphorGlyph("caret-left", IconVariant.Mirrored),
            "Home" to PhosphorGlyph("house", IconVariant.Fill),
            "HomeOutline" to PhosphorGlyph("house"),
            "Book" to PhosphorGlyph("book-open", IconVariant.Fill),
            "BookOutline" to PhosphorGlyph("book-open"),
            "Chart" to PhosphorGlyph("chart-line-up", IconVariant.Fill),
            "ChartOutline" to PhosphorGlyph("chart-line-up"),
            "Mic" to PhosphorGlyph("microphone", IconVariant.Fill),
            "Clock" to PhosphorGlyph("clock"),
            "Remove" to PhosphorGlyph("minus"),
            "Snooze" to PhosphorGlyph("clock"),
            "Bookmark" to PhosphorGlyph("bookmark-simple"),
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
        val glyph = icons[name] ?: return null
        // A glyph whose name has no entry in PhosphorIconSets also yields null rather than failing.
        val set = PhosphorIconSets.byName.value[glyph.name] ?: return null
        // Ordinal 0 is the plain icon; the other variants are built lazily.
        return when (glyph.variant.ordinal) {
            // Dispatch is by ordinal, not by constant name. Reordering IconVariant's constants
            // changes which icon each glyph receives, and an ordinal above 3 throws.
            0 -> set.getIcon()
            1 -> set.rtlIcon.value
            2 -> set.fillIcon.value
            3 -> set.rotatedIcon.value
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
