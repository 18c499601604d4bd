// Stands in for androidx.activity:activity's ComponentActivity (an Android-only AAR on Google's
// repository): a plain android.app.Activity that holds the ImageComposeScene its Compose content is
// hosted in (see androidx.activity.compose.setContent), and the result handlers of the launchers
// that rememberLauncherForActivityResult registers. A launch starts its intent with
// startActivityForResult (Robolectric records it); the host (a test, the device) answers it with
// answerLaunch, as the started activity would by finishing with a result. Compose's saveable state
// (rememberSaveable) goes into the activity's saved instance state and comes back to the activity
// that replaces it (a turn of the phone), as androidx's SavedStateRegistry carries it.
package androidx.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.ImageComposeScene

open class ComponentActivity : Activity() {
    /** The scene the content is hosted in; null until setContent. */
    var composeScene: ImageComposeScene? = null
        internal set

    /** The content's saveable state, restored from the saved instance state; set in onCreate. */
    internal lateinit var saveableState: SaveableStateRegistry
        private set

    private val resultHandlers = HashMap<Int, (Int, Intent?) -> Unit>()
    private var nextRequestCode = 1
    /** The request code of the launch waiting for its result, or -1. */
    private var waiting = -1

    internal fun registerForResult(handler: (resultCode: Int, data: Intent?) -> Unit): Int {
        val code = nextRequestCode++
        resultHandlers[code] = handler
        return code
    }

    internal fun unregisterForResult(requestCode: Int) {
        resultHandlers.remove(requestCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val restored = savedInstanceState?.getSerializable(SAVEABLE_STATE) as Map<String, List<Any?>>?
        saveableState = SaveableStateRegistry(restored) { true }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(SAVEABLE_STATE, HashMap(saveableState.performSave()))
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        super.startActivityForResult(intent, requestCode, options)
        waiting = requestCode
    }

    /**
     * Answers the launch still waiting, as the started activity would: [resultCode] and [data] go
     * through the launcher's contract (a picked image is `Intent().setData(uri)` with RESULT_OK; a
     * photo taken is RESULT_OK). False when no launch waits.
     */
    fun answerLaunch(resultCode: Int, data: Intent? = null): Boolean {
        if (waiting < 0) return false
        onActivityResult(waiting, resultCode, data)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == waiting) waiting = -1
        val handler = resultHandlers[requestCode]
        if (handler != null) handler(resultCode, data) else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        composeScene?.close()
        composeScene = null
        super.onDestroy()
    }

    private companion object {
        const val SAVEABLE_STATE = "androidx.compose.saveable"
    }
}
