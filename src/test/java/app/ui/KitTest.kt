/*
 * Renders kit components inside kitScene and checks that clicks and typing reach their callbacks
 * and that selection shows in the semantics tree. It also checks that an appearance stored through
 * AppearanceProvider reaches AppTheme through ThemeSync, and that an animator duration scale of
 * zero makes the motion specs snap. The test-owned values are Compose snapshot state, so the
 * render pass after each click or typed text recomposes with the new value. Theme and the global
 * animator setting are changed in try blocks and put back in finally, so later tests do not
 * inherit them.
 */
package app.ui

import android.content.ContentValues
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.compose.animation.core.SnapSpec
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.example.appearance.AppearanceProvider
import `fun`.harshit.keelnotes.RobolectricTests
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.experimental.categories.Category
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Category(RobolectricTests::class)
class KitTest {
    @Test
    fun tabsSwitchTheirTab() {
        // selected is snapshot state, so the tab row redraws with the new index after the click.
        // scene.selected() then finds the text node and walks up to the nearest node carrying a
        // Selected flag.
        var selected by mutableIntStateOf(0)
        val scene = kitScene { Components.Tabs(listOf("Write", "Preview"), selected, { selected = it }) }
        scene.click("Preview")
        assertEquals(1, selected)
        // Both tabs are checked, so a row that marked every tab selected, or none, would fail.
        assertEquals(true, scene.selected("Preview"))
        assertEquals(false, scene.selected("Write"))
    }

    @Test
    fun chipShowsItsSelectedState() {
        var on by mutableStateOf(false)
        // The callback flips on and the chip reads it back, so the second check only passes if the
        // chip shows the recomposed value.
        val scene = kitScene { Components.Chip("Pinned", on, { on = !on }) }
        assertEquals(false, scene.selected("Pinned"))
        scene.click("Pinned")
        assertEquals(true, scene.selected("Pinned"))
    }

    @Test
    fun searchFieldWithoutAClearButtonStillTakesTyping() {
        var query by mutableStateOf("")
        // type() calls the SetText action of the first node that has one. The test passes only if
        // the field still exposes that action with the false flag given here and forwards the text
        // to onValueChange.
        val scene = kitScene { Components.SearchField(query, { query = it }, Modifier, "Search notes", {}, false) }
        scene.type("milk")
        assertEquals("milk", query)
    }

    @Test
    fun dialogConfirmRunsItsAction() {
        var confirmed = false
        var dismissed = false
        val scene = kitScene {
            Components.Dialog("Archive topic?", { dismissed = true }, "Archive", { confirmed = true }, message = "Its notes stay.")
        }
        // "Cancel" is never passed in, so the dialog supplies its own dismiss button.
        assertTrue(scene.texts().containsAll(listOf("Archive topic?", "Its notes stay.", "Cancel")))
        scene.click("Archive")
        assertTrue(confirmed)
        // A confirm click must not also run the dismiss callback.
        assertFalse(dismissed)
    }

    @Test
    fun menuGroupListsAndRunsItsItems() {
        val ran = mutableListOf<String>()
        val scene = kitScene {
            Components.MenuGroup(
                expanded = true,
                onDismiss = { ran += "dismiss" },
                items = listOf(MenuItem("Rename", { ran += "Rename" }), MenuItem("Archive", { ran += "Archive" }, true)),
            )
        }
        assertTrue(scene.texts().containsAll(listOf("Rename", "Archive")))
        scene.click("Archive")
        // The order is asserted: the group's onDismiss runs first, then the item's own action.
        assertEquals(listOf("dismiss", "Archive"), ran)
    }

    @Test
    fun storedAppearanceChangesTheTheme() {
        val app = RuntimeEnvironment.getApplication()
        // The provider has to be registered under its authority before the insert, or the resolver
        // has nothing to route the URI to.
        Robolectric.buildContentProvider(AppearanceProvider::class.java).create("com.example.appearance")
        val json = """{"dark": false, "primaryColor": "#336699", "motionStyle": "clarity"}"""
        app.contentResolver.insert(Uri.parse("content://com.example.appearance/appearance"), ContentValues().apply { put("json", json) })
        try {
            ThemeSync.start(app)
            val until = System.currentTimeMillis() + 5_000
            // ThemeSync applies the stored JSON off this thread, so the loop polls every 20 ms for
            // up to 5 s. If the theme is already light, the loop exits at once and the colour and
            // motion checks carry the test.
            while (AppTheme.current().dark && System.currentTimeMillis() < until) Thread.sleep(20)
            assertFalse(AppTheme.current().dark)
            // "#336699" becomes an opaque colour: the hex string gives the RGB channels and the
            // alpha is full.
            assertEquals(Color(0xFF336699), AppTheme.current().primary)
            assertEquals("clarity", AppTheme.current().extras.motionStyle)
        } finally {
            // Clears the applied appearance so the theme does not leak into other tests.
            ThemeState.apply(null)
        }
    }

    @Test
    fun animatorScaleOfZeroTurnsMotionOff() {
        val app = RuntimeEnvironment.getApplication()
        Components.appContext = app
        // Baseline: at the normal scale, tween gives a real tween rather than a snap.
        assertFalse(MotionSpecs.tween<Float>(200) is SnapSpec)
        try {
            Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
            // onChange is called by hand, so the observer re-reads the setting without waiting for
            // a content change callback.
            AnimatorScaleObserver(Handler(Looper.getMainLooper())).onChange(false)
            assertTrue(AnimationSettings.areAnimationsDisabled())
            assertTrue(MotionSpecs.tween<Float>(200) is SnapSpec)
            assertTrue(Animations.fastSpec() is SnapSpec)
            assertTrue(MotionSpecs.isMotionReduced())
        } finally {
            // Puts the scale back to 1 and notifies again, so the cached disabled flag is cleared
            // as well.
            Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
            AnimatorScaleObserver(Handler(Looper.getMainLooper())).onChange(false)
        }
    }
}
