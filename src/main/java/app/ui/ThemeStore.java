/*
 * Process-wide singleton around one ThemeSync. getStore builds it lazily under double-checked
 * locking. applyStoredTheme hands the saved JSON to ThemeState only once. startThemeSync does both
 * and then runs SyncTask on a daemon thread.
 */
package app.ui;

import android.content.Context;

import kotlin.Result;
import kotlin.ResultKt;

// Loads the saved theme once and keeps it in sync on a background thread.
public final class ThemeStore {
    public static final ThemeStore INSTANCE = new ThemeStore();

    /**
     * volatile lets the unlocked first read in getStore see a store published by another thread.
     */
    public static volatile ThemeSync store;
    public static volatile boolean initialized;

    public final ThemeSync getStore(Context context) {
        ThemeSync res = store;
        if (res == null) {
            synchronized (this) {
                res = store;
                // Checked again under the lock, so two racing callers build only one ThemeSync.
                if (res == null) {
                    PrefsStore prefs = new PrefsStore(context);
                    res = new ThemeSync();
                    res.prefs = prefs;
                    res.authority = "com.example.appearance";
                    // Keeps the application context, so the cached store does not pin the caller's
                    // Activity.
                    res.appContext = context.getApplicationContext();
                    store = res;
                }
            }
        }
        return res;
    }

    public final void applyStoredTheme(Context context) {
        if (initialized) {
            return;
        }
        // Set before reading, so a failed read is not retried on later calls.
        initialized = true;
        PrefsStore prefs = getStore(context).prefs;
        Object prefsOrSharedPrefs;
        try {
            prefsOrSharedPrefs = prefs.preferences.getString("json", null);
        } catch (Throwable t) {
            prefsOrSharedPrefs = ResultKt.createFailure(t);
        }
        // A read error becomes null. ThemeState.apply gets null both when nothing is saved and
        // when reading throws.
        String json = (String) (prefsOrSharedPrefs instanceof Result.Failure ? null : prefsOrSharedPrefs);
        ThemeState.apply(json);
    }

    public final void startThemeSync(Context context) {
        ThemeSync s = getStore(context);
        applyStoredTheme(context);
        Thread th = new Thread(new SyncTask(s));
        // A daemon thread does not keep the JVM alive on its own.
        th.setDaemon(true);
        th.setName("theme-sync");
        th.start();
    }
}
