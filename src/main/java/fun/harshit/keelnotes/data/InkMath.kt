package `fun`.harshit.keelnotes.data

import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

object InkMath {

    /** Distance from point (px,py) to the segment (ax,ay)-(bx,by); degenerate segment = point distance. */
    fun distToSegment(px: Float, py: Float, ax: Float, ay: Float, bx: Float, by: Float): Float {
        val dx = bx - ax
        val dy = by - ay
        val len2 = dx * dx + dy * dy
        if (len2 == 0f) return hypot(px - ax, py - ay)
        // Clamping t keeps the nearest point on the segment, not on the infinite line.
        val t = (((px - ax) * dx + (py - ay) * dy) / len2).coerceIn(0f, 1f)
        return hypot(px - (ax + t * dx), py - (ay + t * dy))
    }

    /** Index of the topmost stroke (highest list index = drawn last) within [radius] of (x,y). */
    fun hit(strokes: List<InkStroke>, x: Float, y: Float, radius: Float): Int {
        // Walks from the end, so the stroke drawn last wins overlaps.
        for (i in strokes.indices.reversed()) {
            val pts = strokes[i].points
            // A single point has no segments, so its distance is measured directly. Empty strokes
            // never match, because the segment loop below runs zero times.
            if (pts.size == 1) {
                if (hypot(x - pts[0].x, y - pts[0].y) <= radius) return i
                continue
            }
            for (j in 0 until pts.size - 1) {
                if (distToSegment(x, y, pts[j].x, pts[j].y, pts[j + 1].x, pts[j + 1].y) <= radius) return i
            }
        }
        // -1 means no stroke is within the radius.
        return -1
    }

    /** A drawing that is empty or has no ink points. */
    fun isBlank(strokes: List<InkStroke>): Boolean = strokes.all { it.points.isEmpty() }

    /** Pressure → stroke-width multiplier: a 0.4 baseline at p=0, rising to the base width at p=1. */
    fun widthFor(base: Float, p: Float): Float = base * (0.4f + 0.6f * p.coerceIn(0f, 1f))

    /** Pressure sanitizer: NaN → 1f; otherwise clamp into 0..1. */
    fun clampPressure(raw: Float): Float = if (raw.isNaN()) 1f else min(1f, max(0f, raw))

    /** Output dimensions for a raster drawing: the canvas size fit-downscaled to [maxSide],
     *  never upscaled. */
    fun outputSize(w: Int, h: Int, maxSide: Int = ImagePlan.MAX_SIDE): Pair<Int, Int> =
        ImagePlan.fit(maxOf(w, 1), maxOf(h, 1), maxSide)
}
