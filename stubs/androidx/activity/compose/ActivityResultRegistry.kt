// Stands in for androidx.activity:activity-compose's rememberLauncherForActivityResult and
// ManagedActivityResultLauncher (an Android-only AAR on Google's repository). The launcher registers
// a result handler with the activity (LocalContext) while it is in composition; a launch starts the
// contract's intent with startActivityForResult, and the result the activity receives goes through
// the contract to the latest onResult (see ComponentActivity.answerLaunch).
@file:JvmName("ActivityResultRegistryKt")

package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

class ManagedActivityResultLauncher<I, O> internal constructor(
    private val activity: ComponentActivity,
    private val requestCode: Int,
    private val contract: State<ActivityResultContract<I, O>>,
) : ActivityResultLauncher<I>() {
    override fun launch(input: I) {
        activity.startActivityForResult(contract.value.createIntent(activity, input), requestCode)
    }
}

@Composable
fun <I, O> rememberLauncherForActivityResult(
    contract: ActivityResultContract<I, O>,
    onResult: (O) -> Unit,
): ManagedActivityResultLauncher<I, O> {
    val activity = LocalContext.current as ComponentActivity
    val currentContract = rememberUpdatedState(contract)
    val currentOnResult = rememberUpdatedState(onResult)
    val requestCode = remember(activity) {
        activity.registerForResult { resultCode, data ->
            currentOnResult.value(currentContract.value.parseResult(resultCode, data))
        }
    }
    DisposableEffect(activity, requestCode) {
        onDispose { activity.unregisterForResult(requestCode) }
    }
    return remember(activity, requestCode) { ManagedActivityResultLauncher(activity, requestCode, currentContract) }
}
