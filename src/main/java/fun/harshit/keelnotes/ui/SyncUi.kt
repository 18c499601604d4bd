/*
 * Immutable snapshot of sync status text, colour and flags for display.
 */
package `fun`.harshit.keelnotes.ui

import androidx.compose.ui.graphics.Color

data class SyncUi(val text: String, val color: Color, val pulsing: Boolean, val lastOkAt: Long, val syncing: Boolean)
