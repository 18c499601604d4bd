package `fun`.harshit.keelnotes

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Runs a sync when the SYNC_NOW broadcast arrives. goAsync() keeps the broadcast alive until
 * the work has finished.
 */
class SyncReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ACTION) return
        val pending = goAsync()
        CoroutineScope(Dispatchers.Main).launch {
            runCatching {
                NotesEnv.load()
                // Capped at 6 seconds. A timeout is caught by runCatching and skips flush.
                withTimeout(6_000) { NotesEnv.sync(manual = false) }
                NotesEnv.flush()
            }
            // Always reached because failures are caught above, so the broadcast is never left
            // pending.
            pending.finish()
        }
    }

    companion object { const val ACTION = "fun.harshit.keelnotes.SYNC_NOW" }
}
