package `fun`.harshit.keelnotes.data

/** One stroke point: coordinates and pen pressure [p] (0..1). */
data class InkPoint(val x: Float, val y: Float, val p: Float = 1f)
