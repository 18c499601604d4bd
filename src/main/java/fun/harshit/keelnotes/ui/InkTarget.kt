package `fun`.harshit.keelnotes.ui

import `fun`.harshit.keelnotes.data.Attachment

/** What the ink editor is open for: a new drawing, or an ink attachment drawn again. */
sealed class InkTarget {
    data object New : InkTarget()

    data class Edit(val att: Attachment) : InkTarget()
}
