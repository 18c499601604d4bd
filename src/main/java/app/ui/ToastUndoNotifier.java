package app.ui;

import android.content.Context;
import android.widget.Toast;

import functions.ClickAction;
import util.Helpers;

// Shows only a short toast; the action label and undo callback are not used.
public final class ToastUndoNotifier implements UndoNotifier {
    public static final ToastUndoNotifier INSTANCE = new ToastUndoNotifier();

    @Override public final void showToast(String message, String actionLabel, ClickAction onUndo) {
        try {
            Context ctx = Components.appContext;
            // Nothing is shown while appContext is null; 0 is the short toast duration.
            if (ctx != null) Toast.makeText(ctx, message, 0).show();
        } catch (Throwable ignored) {
            Helpers.failure(ignored);
        }
    }

    @Override public final void showTrashedToast(ClickAction onUndo) {
        showToast("Moved to Trash", "Undo", onUndo);
    }
}
