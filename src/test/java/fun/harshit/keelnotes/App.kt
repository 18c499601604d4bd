package `fun`.harshit.keelnotes

import android.content.Intent
import org.robolectric.Robolectric
import standin.Screen

/** Starts MainActivity from the manifest, as the launcher or [intent] does, and drives it as the device does. */
fun startApp(intent: Intent? = null): Screen {
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    return Screen { controller.get() }.also { it.settle() }
}
