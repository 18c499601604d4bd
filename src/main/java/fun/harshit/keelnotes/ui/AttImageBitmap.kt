package `fun`.harshit.keelnotes.ui

import androidx.compose.ui.graphics.ImageBitmap
import `fun`.harshit.keelnotes.data.Attachment

/**
 * Loads at size 1400, smaller than the 2400 used for the full-screen zoom view.
 */
private suspend fun attImageBitmap(id: String, attachment: Attachment): ImageBitmap? =
    loadBitmap(id, 1400, attachment)
