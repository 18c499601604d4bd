/*
 * Hosts the Compose notes screen and turns launch intents into an `OpenRequest` for that screen to
 * act on. A stored crash report takes priority: it is shown in place of the UI, and `onCreate`
 * returns early. Otherwise `handle` runs on the first intent and on each intent from
 * `onNewIntent`, and it places the request in Compose state. `NotesHome` reads that request and
 * calls `onConsumed`, which sets it back to null.
 */
package `fun`.harshit.keelnotes

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import app.ui.AppTheme
import app.ui.Components
import `fun`.harshit.keelnotes.data.Launch
import `fun`.harshit.keelnotes.data.parseLaunch
import `fun`.harshit.keelnotes.ui.NotesHome

class MainActivity : ComponentActivity() {

    /**
     * This is Compose state, so assigning it recomposes `NotesHome` with the new request.
     */
    private var open by mutableStateOf<OpenRequest?>(null)

    /** Turns a launch intent into an open request. */
    private fun handle(i: Intent?) {
        if (i == null) return
        val launch = parseLaunch(
            i.action,
            i.type,
            i.getStringExtra(Intent.EXTRA_TEXT),
            i.getStringExtra(Intent.EXTRA_SUBJECT),
        ) ?: return
        // Clearing the action means any later pass over this same `Intent` object sees no action.
        i.action = null   // consume the action
        open = when (launch) {
            Launch.NewNote -> OpenRequest.NewNote
            Launch.JournalToday -> OpenRequest.Journal
            is Launch.Shared -> OpenRequest.Note(NotesEnv.create(launch.title, launch.body).id)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        CrashGuard.last(this)?.let { CrashGuard.show(this, it) { recreate() }; return }
        // This is skipped on recreation so the original intent is not handled twice, which for a
        // share would create a second note.
        if (savedInstanceState == null) handle(intent)

        val root = findViewById<ViewGroup>(android.R.id.content)
        (root?.getChildAt(0) as? ComposeView)?.apply {
            setParentCompositionContext(null)
            setContent {
                AppTheme(null) { Components.Snacks(null, 0f) { NotesHome(openRequest = open, onConsumed = { open = null }) } }
            }
        } ?: run {
            setContent {
                AppTheme(null) { Components.Snacks(null, 0f) { NotesHome(openRequest = open, onConsumed = { open = null }) } }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    override fun onStop() {
        super.onStop()
        NotesEnv.flush()
    }
}
