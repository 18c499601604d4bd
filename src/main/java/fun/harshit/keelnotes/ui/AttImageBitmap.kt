package `fun`.harshit.keelnotes.ui

import androidx.compose.ui.graphics.ImageBitmap
import `fun`.harshit.keelnotes.data.Attachment

/**
 * Loads at most 1400 px per side, smaller than the 4096 that the full-screen ZoomDialog uses.
 */
private suspend fun attImageBitmap(id: String, attachment: Attachment): ImageBitmap? =
    loadBitmap(id, 1400, attachment)
