package `fun`.harshit.keelnotes.data

/** A stroke: a color index, a width index and its points. */
data class InkStroke(val color: Int, val width: Int, val points: List<InkPoint>)
