/*
 * Runnable that ThemeChangeObserver posts on a Handler. Kind 0 starts theme sync with the captured
 * context; any other kind returns without doing anything.
 */
package app.ui;

import android.content.Context;

/**
 * Starts theme sync (kind 0).
 */
public final class StartupTask implements Runnable {
    public final int kind;
    public final Context ctx;
    public StartupTask(Context ctx, int kind) {
        this.kind = kind;
        this.ctx = ctx;
    }
    @Override public final void run() {
        switch (kind) {
            case 0:
                ThemeStore.INSTANCE.startThemeSync(ctx);
                return;
        }
    }
}
