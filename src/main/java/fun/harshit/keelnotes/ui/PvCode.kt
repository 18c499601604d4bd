/*
 * Holds a line-to-index map, a wide flag, a bleed size and an open callback.
 */
package `fun`.harshit.keelnotes.ui

import androidx.compose.ui.unit.Dp

internal class PvCode(
    val indexByLine: Map<Int, Int>,
    val wide: Boolean,
    val bleed: Dp,
    val open: (Int) -> Unit,
)
