/*
 * Keeps the system animator duration scale and the Battery Saver state in Compose state objects,
 * read once when the object is first touched. Kotlin runs property initializers and init blocks in
 * order, so appContext is set first and both states are read next. Only then does init register a
 * settings observer and a power-save broadcast receiver. Readers go through areAnimationsDisabled
 * and isPowerSaveMode.
 */
package app.ui

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

/** Caches the system animator duration scale and power-save mode, and exposes whether
 *  animations are currently disabled for the motion helpers. */
object AnimationSettings {
    /**
     * Must stay above the state fields. If declared after them, it would still be null when they
     * are read, the !! would throw, and the defaults 1f and false would be cached.
     */
    val appContext: Context? = Components.appContext

    /** Last read `Settings.Global.ANIMATOR_DURATION_SCALE`. */
    @JvmField
    val animatorScaleState: MutableFloatState = mutableFloatStateOf(readAnimatorScale())

    /** True when the animator duration scale is zero. */
    @JvmStatic
    fun areAnimationsDisabled(): Boolean = animatorScaleState.floatValue == 0f

    /** Last read power-save / "Battery Saver" mode. */
    @JvmField
    val powerSaveModeState: MutableState<Boolean> = mutableStateOf(readPowerSaveMode())
    @JvmStatic
    fun isPowerSaveMode(): Boolean = powerSaveModeState.value

    init {
        if (appContext != null) {
            try {
                // Observer callbacks are delivered through this main-looper handler.
                val handler = Handler(Looper.getMainLooper())
                appContext.contentResolver.registerContentObserver(
                    Settings.Global.getUriFor(Settings.Global.ANIMATOR_DURATION_SCALE),
                    false,
                    AnimatorScaleObserver(handler)
                )
                val receiver = PowerSaveModeReceiver()
                val filter = IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    appContext.registerReceiver(
                        receiver,
                        filter,
                        null,
                        null,
                        Context.RECEIVER_NOT_EXPORTED
                    )
                } else {
                    appContext.registerReceiver(receiver, filter, null, null, Context.RECEIVER_NOT_EXPORTED)
                }
            } catch (e: Throwable) {
                // Registration failures are ignored; the cached values stay as first read.
            }
        }
    }

    @JvmStatic
    fun readAnimatorScale(): Float {
        return try {
            // Any failure, including a null context, yields 1f, so animations count as enabled.
            Settings.Global.getFloat(appContext!!.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
        } catch (e: Throwable) {
            1f
        }
    }

    @JvmStatic
    fun readPowerSaveMode(): Boolean {
        return try {
            // A null context or a missing PowerManager yields false.
            val pm = appContext!!.getSystemService(PowerManager::class.java)
            pm!!.isPowerSaveMode
        } catch (e: Throwable) {
            false
        }
    }
}
