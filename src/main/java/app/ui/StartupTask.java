package app.ui;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import fontload.FontLoader;
import fonts.FontSpec;
import handlers.LoadCallback;

/**
 * Action depends on phase. 0 starts theme sync, 1 queues phase 2 on a background worker, and any
 * other value loads the default font spec.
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
            // With zero core threads and zero keep-alive, the worker ends once phase 2 finishes.
            // Each phase-1 run builds a new executor.
            case 1:
                // Hands phase 2 to a single background worker thread.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>())
                        .execute(new StartupTask(ctx, 2));
                return;
            default:
                LoadCallback callback = new LoadCallback(1);
                FontSpec sSlot = FontLoader.DEFAULT_SPEC;
                FontLoader.load(ctx, callback, sSlot, false);
        }
    }
}
