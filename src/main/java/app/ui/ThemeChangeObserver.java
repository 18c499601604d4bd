/*
 * ContentObserver whose callbacks run on the given Handler. Each change drops the queued
 * StartupTask and posts it again. A burst of changes therefore runs the task once, delayMillis
 * after the last change.
 */
package app.ui;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

// Debounces content changes: each change reschedules the task after the configured delay.
public final class ThemeChangeObserver extends ContentObserver {
    public final Handler handler;
    public final StartupTask task;
    public final long delayMillis;
    public ThemeChangeObserver(Handler handler, StartupTask task, long delayMs) {
        super(handler);
        this.handler = handler;
        this.task = task;
        this.delayMillis = delayMs;
    }
    @Override public final void onChange(boolean selfChange) {
        handler.removeCallbacks(task);
        handler.postDelayed(task, delayMillis);
    }
    @Override public final void onChange(boolean selfChange, Uri uri) {
        // The Uri form forwards to the one-argument form, so both callbacks debounce the same way.
        onChange(selfChange);
    }
}
