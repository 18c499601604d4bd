package `fun`.harshit.keelnotes.data

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class CodeZoomTest {
    @Test
    fun labelKeepsADotInEveryLocale() {
        val saved = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY)
        try {
            assertEquals("12.5", CodeZoom.label(12.5f))
        } finally {
            Locale.setDefault(saved)
        }
        assertEquals("14", CodeZoom.label(14f))
    }
}
