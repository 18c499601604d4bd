package `fun`.harshit.keelnotes.data

import java.util.Locale

/**
 * The text size for code, in scaled pixels.
 *
 * Grows in 2 sp steps between a readable floor and a cap.
 */
object CodeZoom {
    const val BASE = 14f  // the size every block starts at
    const val MIN  = 10f
    const val MAX  = 28f
    const val STEP = 2f

    /**
     * Steps are clamped, so 27 grows to 28. A size off the 2 sp grid, for example from a pinch,
     * stays off it.
     */
    fun bigger(sp: Float)  = clamp(sp + STEP)
    fun smaller(sp: Float) = clamp(sp - STEP)

    /**
     * Pinch multiplies from the current size. A NaN or non-positive factor
     * leaves the size as it is.
     */
    fun pinch(sp: Float, factor: Float) =
        clamp(if (!factor.isNaN() && factor > 0f) sp * factor else sp)

    /**
     * NaN is reset to BASE because coerceIn would let NaN through unchanged.
     */
    fun clamp(sp: Float) = if (sp.isNaN()) BASE else sp.coerceIn(MIN, MAX)

    /** The size as a multiplier: 1.0 at the base size. */
    fun multiplier(sp: Float): Float = clamp(sp) / BASE

    /** The size as shown to the user: a whole number, or one decimal place. */
    fun label(sp: Float): String {
        val s = clamp(sp)
        // 14f gives "14" and 12.5f gives "12.5".
        return if (s % 1f == 0f) s.toInt().toString() else "%.1f".format(Locale.ROOT, s)
    }

    /** A zoom persisted as text. Unreadable input lands at the base, and the
     *  result is always clamped. */
    fun parse(stored: String?): Float = clamp(stored?.toFloatOrNull() ?: BASE)
}
