package `fun`.harshit.keelnotes

import android.app.Application

class KeelNotesApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // Installed before NotesEnv starts, so a crash while loading notes is also recorded.
        CrashGuard.install(this)
        NotesEnv.init(this)
        NotesEnv.load()
    }
}
