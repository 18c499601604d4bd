// Stands in for the Android-only composition locals of androidx.compose.ui:ui (LocalConfiguration,
// LocalContext, LocalView), which Compose desktop does not ship. The host that sets the content (an
// ImageComposeScene) provides them; as on Android, reading one that was not provided fails.
@file:JvmName("AndroidCompositionLocals_androidKt")

package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

val LocalConfiguration = compositionLocalOf<Configuration> { noLocalProvidedFor("LocalConfiguration") }

val LocalContext = staticCompositionLocalOf<Context> { noLocalProvidedFor("LocalContext") }

val LocalView = staticCompositionLocalOf<View> { noLocalProvidedFor("LocalView") }

private fun noLocalProvidedFor(name: String): Nothing = error("CompositionLocal $name not present")
