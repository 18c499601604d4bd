/*
 * Maps each app symbol to a vector built on demand. The sources are Material Rounded icons, two
 * provider objects, or paths passed to RoundedIcons.buildIcon. It also holds the Phosphor variant
 * enum and a lazily loaded name-to-spec map.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.automirrored.rounded.ArrowForward
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Create
import androidx.compose.material.icons.rounded.DateRange
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's symbols (Material Rounded where the library has one, the kit's Ds icons, else a drawn glyph). */
enum class Symbol(private val build: () -> ImageVector) {
    Back({ Icons.AutoMirrored.Rounded.ArrowBack }),
    Forward({ Icons.AutoMirrored.Rounded.ArrowForward }),
    More({ Icons.Rounded.MoreVert }),
    Add({ Icons.Rounded.Add }),
    Ink({ Icons.Rounded.Create }),
    Month({ Icons.Rounded.DateRange }),
    /**
     * The provider's result is cast, so a non-ImageVector value throws ClassCastException on first
     * access to icon.
     */
    Empty({ ConstantProvider(9).invoke() as ImageVector }),
    OpenFull({ IconProvider(2).invoke() as ImageVector }),
    ExitFullScreen({ RoundedIcons.buildIcon("ExitFullScreen", "M20 10h-6V4 M4 14h6v6 M14 10l6.5-6.5 M10 14l-6.5 6.5", false, false, 0f, null, 0x30) }),
    Redo({ RoundedIcons.buildIcon("Redo", "M15 6l4 4-4 4 M19 10H9a5 5 0 0 0 0 10h2", false, false, 0f, null, 0x30) }),
    Eraser({
        RoundedIcons.buildIcon("Eraser", "M14.5 4.5l5 5-9 9H6l-2.5-2.5z M9 10l5 5 M6 18.5h13", false, false, 0f, null, 0x30)
    }),
    /**
     * Camera passes a second path string where the others pass null, and a different final
     * integer.
     */
    Camera({
        RoundedIcons.buildIcon(
            "Camera", "M4 8a2 2 0 0 1 2-2h2.5l1.5-2h4l1.5 2H18a2 2 0 0 1 2 2v10a2 2 0 0 1-2 2H6a2 2 0 0 1-2-2z",
            false, false, 0f, "M12 10a3 3 0 1 0 0.01 0z", 0x10,
        )
    });

    /**
     * Kotlin's default lazy is synchronized, so build runs at most once per constant. If build
     * throws, the next access tries again.
     */
    val icon: ImageVector by lazy { build() }
}

fun back(): Symbol = Symbol.Back

fun more(): Symbol = Symbol.More

/** Phosphor icon variants, by ordinal: the plain icon, mirrored for RTL, filled, turned 180°. */
enum class IconVariant { Regular, Mirrored, Fill, Rotated180 }

object PhosphorIconSets {
    /**
     * Only the Function0 part of the cast is checked here. A map of the wrong element type fails
     * later, when its values are read as IconSpec.
     */
    @Suppress("UNCHECKED_CAST")
    val byName: Lazy<Map<String, IconSpec>> = lazy(IconProvider(8) as () -> Map<String, IconSpec>)
}
