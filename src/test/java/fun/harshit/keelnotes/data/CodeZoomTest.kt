/*
 * Tests CodeZoom's size rules. Sizes are clamped to 10..28, and NaN or unreadable input falls back
 * to 14. bigger and smaller step within those bounds, and pinch multiplies the size by a factor
 * and clamps the result. label prints the size with a dot in any locale.
 */
package `fun`.harshit.keelnotes.data

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class CodeZoomTest {
    @Test
    fun labelKeepsADotInEveryLocale() {
        val saved = Locale.getDefault()
        // The German locale uses a decimal comma, so this checks that label does not follow the
        // default locale. The saved locale is restored in finally.
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals("12.5", CodeZoom.label(12.5f))
        } finally {
            Locale.setDefault(saved)
        }
        assertEquals("14", CodeZoom.label(14f))
    }

    @Test
    fun stepsAndPinchStayClamped() {
        assertEquals(listOf(14f, 10f, 28f), listOf(CodeZoom.clamp(Float.NaN), CodeZoom.clamp(5f), CodeZoom.clamp(30f)))
        // bigger(27) stops at the 28 maximum, and smaller(11) stops at the 10 minimum.
        assertEquals(listOf(28f, 15f, 10f), listOf(CodeZoom.bigger(27f), CodeZoom.bigger(13f), CodeZoom.smaller(11f)))
        // 14×1.5 gives 21, and 20×3 = 60 is clamped to 28. A factor of zero, a negative factor or
        // NaN leaves the size at 20.
        assertEquals(listOf(21f, 28f, 20f, 20f, 20f),
            listOf(14f to 1.5f, 20f to 3f, 20f to 0f, 20f to -1f, 20f to Float.NaN).map { CodeZoom.pinch(it.first, it.second) })
        // 40 is clamped to 28, which is twice the 14 base.
        assertEquals(2f, CodeZoom.multiplier(40f))
    }

    @Test
    fun parseFallsBackToBaseAndClamps() {
        // null, "x" and "NaN" all give the 14 base; "99" is clamped to 28.
        assertEquals(listOf(14f, 14f, 14f, 16.5f, 28f),
            listOf(null, "x", "NaN", "16.5", "99").map { CodeZoom.parse(it) })
    }
}
