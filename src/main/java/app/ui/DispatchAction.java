/*
 * Packs several small click and side-effect actions into one Function0, chosen by an integer kind.
 * owner and state are cast to different types per kind, and a wrong pairing throws
 * ClassCastException. Every kind returns Unit. A kind with no case does nothing.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.compose.ui.focus.FocusManager;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs one of several actions chosen by kind. The meaning of owner and state depends on kind.
 */
public final class DispatchAction implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object state;

    public DispatchAction(Object owner, int kind, Object state) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // owner is called with an empty string before focus is cleared. This order means the
            // value is reset while the field still holds focus.
            case 0:
                ((Function1) owner).invoke("");
                FocusManager focusManager = (FocusManager) state;
                focusManager.clearFocus(false);
                break;
            // owner is called first and the entry's onClick second. ActionListContent uses this to
            // close the menu before the chosen item's action runs.
            case 1:
                ((Function0) owner).invoke();
                ((MenuEntry) state).onClick.invoke();
                break;
            case 2:
                View view = (View) owner;
                Context context = view.getContext();
                Window window = null;
                // Only a context that is itself an Activity yields a window. Any other context
                // leaves window null, and the status and navigation bars are left as they are.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    window = activity.getWindow();
                }
                if (window != null) {
                    WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
                    ThemeSpec config = (ThemeSpec) state;
                    // A dark ThemeSpec clears the light-appearance flag on both bars, and a light
                    // one sets it.
                    controller.setAppearanceLightStatusBars(!config.getDark());
                    controller.setAppearanceLightNavigationBars(!config.getDark());
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
