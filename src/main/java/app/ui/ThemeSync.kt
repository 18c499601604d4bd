package app.ui

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Handler
import android.os.Looper

/** The stored appearance: the last JSON the appearance provider served, under "json". */
class PrefsStore(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.getSharedPreferences("appearance", Context.MODE_PRIVATE)
}

/**
 * Keeps the theme in step with the appearance provider (the companion app) at [authority]: [pull]
 * reads its appearance, stores it and applies it when it changed.
 */
class ThemeSync {
    @JvmField var prefs: PrefsStore? = null
    @JvmField var authority: String? = null
    @JvmField var appContext: Context? = null

    fun pull() {
        val json = try {
            appContext!!.contentResolver.query(Uri.parse("content://$authority/appearance"), null, null, null, null)
                ?.use { if (it.moveToFirst()) it.getString(0) else null }
        } catch (e: Exception) {
            null
        }
        val stored = prefs!!.preferences
        if (json != null && json != stored.getString("json", null)) {
            stored.edit().putString("json", json).apply()
            ThemeState.apply(json)
        }
    }

    companion object {
        /**
         * Joins the kit to the app's start: the context for motion settings, haptics and toasts,
         * the stored appearance, and a sync with the appearance provider now and on each change
         * it reports (debounced).
         */
        @JvmStatic
        fun start(context: Context) {
            val app = context.applicationContext
            Components.appContext = app
            val task = StartupTask(app, 0)
            task.run()
            val authority = ThemeStore.INSTANCE.getStore(app).authority
            app.contentResolver.registerContentObserver(
                Uri.parse("content://$authority"), true, ThemeChangeObserver(Handler(Looper.getMainLooper()), task, 300L)
            )
        }
    }
}

/** Runs a theme sync off the main thread. */
class SyncTask(private val sync: ThemeSync) : Runnable {
    override fun run() = sync.pull()
}
