package `fun`.harshit.keelnotes

import android.app.Application
import app.ui.ThemeSync

class KeelNotesApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // Installed before NotesEnv starts, so a crash while loading notes is also recorded.
        CrashGuard.install(this)
        // The UI kit: its context, the stored appearance and the appearance provider's theme sync.
        ThemeSync.start(this)
        NotesEnv.init(this)
        NotesEnv.load()
    }
}
