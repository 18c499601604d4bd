package core

import android.content.Context

/** The app's settings: one SharedPreferences file per [name]. */
class Settings(app: Context, name: String) {
    private val prefs = app.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getString(key: String): String? = prefs.getString(key, null)

    /** 0 when the key is absent. */
    fun getLong(key: String): Long = prefs.getLong(key, 0L)

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }
}
