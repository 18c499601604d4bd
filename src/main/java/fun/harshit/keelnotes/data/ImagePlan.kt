package `fun`.harshit.keelnotes.data

object ImagePlan {

    /** Max stored side length, in pixels. */
    const val MAX_SIDE = 1600

    /** Target encoded size per image (300 KB). */
    const val MAX_BYTES = 300 * 1024

    /** Quality steps tried, best-first, until the encoded image fits [MAX_BYTES]. */
    val QUALITIES = listOf(85, 75, 65, 55, 45, 35)

    /** Proportional fit of w×h into a [max]-sided bounding box. Never upscales. */
    fun fit(w: Int, h: Int, max: Int = MAX_SIDE): Pair<Int, Int> {
        // A zero or negative side gives 0×0 rather than a scaled size.
        if (w <= 0 || h <= 0) return Pair(0, 0)
        if (maxOf(w, h) <= max) return Pair(w, h)
        // For 4000×3000 with max 1600, the scale is 0.4, giving 1600×1200.
        val scale = max / maxOf(w, h).toDouble()
        // Keeps very thin images at least 1px wide; 10000×2 would otherwise round to 1600×0.
        val nw = maxOf(1, Math.round(w * scale).toInt())
        val nh = maxOf(1, Math.round(h * scale).toInt())
        return Pair(nw, nh)
    }

    /** Power-of-two sample size so decoding never materialises more than ~2×[max] pixels per side. */
    fun sampleSize(w: Int, h: Int, max: Int = MAX_SIDE): Int {
        var sample = 1
        // Integer division; a 6400px side yields 4, decoding at 1600px.
        while (maxOf(w, h) / (sample * 2) >= max) sample *= 2
        return sample
    }

    /** The highest quality whose encode fits [limit] bytes, or null if none does. */
    fun pickQuality(limit: Int = MAX_BYTES, sizeAt: (Int) -> Int): Int? = QUALITIES.firstOrNull { sizeAt(it) <= limit }
}
