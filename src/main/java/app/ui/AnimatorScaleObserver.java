/*
 * Keeps the shared animator-scale state current: each time the watched setting changes, it reads
 * AnimationSettings.readAnimatorScale again and stores the result, ignoring selfChange.
 */
package app.ui;

import android.database.ContentObserver;
import android.os.Handler;

public final class AnimatorScaleObserver extends ContentObserver {
    @Override
    public final void onChange(boolean selfChange) {
        AnimationSettings.animatorScaleState.setFloatValue(AnimationSettings.readAnimatorScale());
    }

    public AnimatorScaleObserver(Handler handler) {
        super(handler);
    }
}
