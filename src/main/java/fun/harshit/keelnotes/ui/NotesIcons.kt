package `fun`.harshit.keelnotes.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.List
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.RoundedIcons
import app.ui.Symbol

/**
 * The notes screens' icons: the kit's symbols where it has one (expand, ink), Material Rounded's
 * list, else a 24-unit stroked glyph drawn like the kit's own ([RoundedIcons.buildIcon]).
 */
object NotesIcons {
    val pin: ImageVector by lazy { stroked("Pin", "M9 4h6 M10 4v5l-3 4h10l-3-4V4 M12 13v7") }
    val expand: ImageVector get() = Symbol.OpenFull.icon
    val code: ImageVector by lazy { stroked("Code", "M8 7l-5 5 5 5 M16 7l5 5-5 5 M13.5 5l-3 14") }
    val bullets: ImageVector get() = Icons.AutoMirrored.Rounded.List
    val checklist: ImageVector by lazy {
        stroked("Checklist", "M3.5 6.5l1.5 1.5 3-3 M3.5 13.5l1.5 1.5 3-3 M11 6.5h9.5 M11 13.5h9.5 M4 19.5h4.5 M11 19.5h9.5")
    }
    val quote: ImageVector by lazy { stroked("Quote", "M5 18V9a4 4 0 0 1 4-4 M5 12h4v6H5 M14 18V9a4 4 0 0 1 4-4 M14 12h4v6h-4") }
    val link: ImageVector by lazy {
        stroked("Link", "M10 14a4.5 4.5 0 0 0 6.4 0l3.2-3.2a4.5 4.5 0 0 0-6.4-6.4L11.8 5.8 M14 10a4.5 4.5 0 0 0-6.4 0l-3.2 3.2a4.5 4.5 0 0 0 6.4 6.4l1.4-1.4")
    }
    val image: ImageVector by lazy { stroked("Image", "M4 5h16v14H4z M4 16l5-5 4 4 2.5-2.5L20 17 M15.5 8.5a1 1 0 1 0 0.01 0z") }
    val paste: ImageVector by lazy { stroked("Paste", "M9 4h6v3H9z M9 5.5H6v14.5h12V5.5h-3 M9 12h6 M9 16h4") }
    val ink: ImageVector get() = Symbol.Ink.icon

    // One 2-unit stroke, no fill, no second path (the kit's Symbol glyphs take the same flags).
    private fun stroked(name: String, path: String): ImageVector =
        RoundedIcons.buildIcon(name, path, false, false, 0f, null, 0x30)
}
