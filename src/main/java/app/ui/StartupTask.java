package app.ui;

import android.content.Context;

/**
 * Starts theme sync (phase 0). Phases 1 and 2 were profileinstaller's merged lambda (queue, then
 * write the ART profile), a library the app does not have here; they are gone.
 */
public final class StartupTask implements Runnable {
    public final int phase;
    public final Context ctx;
    public StartupTask(Context ctx, int phase) {
        this.phase = phase;
        this.ctx = ctx;
    }
    @Override public final void run() {
        switch (phase) {
            case 0:
                ThemeStore.INSTANCE.startThemeSync(ctx);
                return;
        }
    }
}
