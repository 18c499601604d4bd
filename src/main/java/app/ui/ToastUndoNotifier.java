package app.ui;

import android.content.Context;
import android.widget.Toast;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

// Shows only a short toast; the action label and undo callback are not used.
public final class ToastUndoNotifier implements UndoNotifier {
    public static final ToastUndoNotifier INSTANCE = new ToastUndoNotifier();

    @Override public final void showToast(String message, String actionLabel, Function0 onUndo) {
        try {
            Context ctx = Components.appContext;
            // Nothing is shown while appContext is null.
            if (ctx != null) Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
        } catch (Throwable ignored) {
            ResultKt.createFailure(ignored);
        }
    }

    @Override public final void showTrashedToast(Function0 onUndo) {
        showToast("Moved to Trash", "Undo", onUndo);
    }
}
