package `fun`.harshit.keelnotes

import android.content.Intent
import org.robolectric.Robolectric
import standin.Screen

/** Starts MainActivity from the manifest, as the launcher or [intent] does, and drives it as the device does. */
fun startApp(intent: Intent? = null): Screen {
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    return Screen { controller.get() }.also { it.settle() }
}

/** A new note from the quick row, with [title] and then [body] typed in. */
fun Screen.newNote(title: String, body: String = ""): Screen {
    tap("Note")
    if (title.isNotEmpty()) tap("Title").also { type(title) }
    if (body.isNotEmpty()) tap("Write in Markdown").also { type(body) }
    return this
}

/** The one live note titled [title]. */
fun note(title: String) = NotesEnv.items.single { it.title == title }
