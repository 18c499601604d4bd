package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Create
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's symbols (Material Rounded where the library has one, else a drawn glyph). */
enum class Symbol(private val build: () -> ImageVector) {
    Back({ Icons.AutoMirrored.Rounded.ArrowBack }),
    More({ Icons.Rounded.MoreVert }),
    Add({ Icons.Rounded.Add }),
    Ink({ Icons.Rounded.Create }),
    Camera({
        RoundedIcons.buildIcon(
            "Camera", "M4 8a2 2 0 0 1 2-2h2.5l1.5-2h4l1.5 2H18a2 2 0 0 1 2 2v10a2 2 0 0 1-2 2H6a2 2 0 0 1-2-2z",
            false, false, 0f, "M12 10a3 3 0 1 0 0.01 0z", 0x10,
        )
    });

    val icon: ImageVector by lazy { build() }
}

fun back(): Symbol = Symbol.Back

fun more(): Symbol = Symbol.More

/** Phosphor icon variants, by ordinal: the plain icon, mirrored for RTL, filled, turned 180°. */
enum class IconVariant { Regular, Mirrored, Fill, Rotated180 }

object PhosphorIconSets {
    @Suppress("UNCHECKED_CAST")
    val byName: Lazy<Map<String, IconSpec>> = lazy(IconProvider(8) as () -> Map<String, IconSpec>)
}
