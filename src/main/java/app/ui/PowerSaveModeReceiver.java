/*
 * Handles every broadcast it gets, ignoring the intent's action and extras, by re-reading
 * power-save mode into AnimationSettings.powerSaveModeState.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class PowerSaveModeReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        AnimationSettings.powerSaveModeState.setValue(AnimationSettings.readPowerSaveMode());
    }
}
