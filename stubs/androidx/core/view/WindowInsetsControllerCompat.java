// Stands in for androidx.core:core's WindowInsetsControllerCompat (an Android-only AAR on Google's
// repository): the system-bar appearance setters the kit calls and the bars' show/hide the home
// screen calls, over the platform WindowInsetsController (API 30 and later).
package androidx.core.view;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerCompat {
    private final WindowInsetsController controller;

    public WindowInsetsControllerCompat(Window window, View view) {
        this.controller = window.getInsetsController();
    }

    public void setAppearanceLightStatusBars(boolean light) {
        set(light, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public void setAppearanceLightNavigationBars(boolean light) {
        set(light, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public void show(int types) {
        if (controller != null) controller.show(types);
    }

    public void hide(int types) {
        if (controller != null) controller.hide(types);
    }

    private void set(boolean light, int flag) {
        if (controller != null) controller.setSystemBarsAppearance(light ? flag : 0, flag);
    }
}
