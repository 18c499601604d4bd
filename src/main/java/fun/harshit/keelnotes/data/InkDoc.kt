package `fun`.harshit.keelnotes.data

/** A drawing: its size [w]×[h], the screen [density] it was drawn at, and its strokes. */
data class InkDoc(val w: Int, val h: Int, val density: Float, val strokes: List<InkStroke>)
