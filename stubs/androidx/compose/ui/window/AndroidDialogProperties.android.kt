// Stands in for the Android constructor of androidx.compose.ui.window.DialogProperties that takes
// `decorFitsSystemWindows`, which the desktop class lacks. It returns the desktop DialogProperties;
// content that does not fit the system windows draws under the platform insets
// (`usePlatformInsets = false`), as an Android dialog with `decorFitsSystemWindows = false` draws
// under the system bars.
@file:JvmName("AndroidDialogProperties_androidKt")

package androidx.compose.ui.window

fun DialogProperties(
    dismissOnClickOutside: Boolean = true,
    usePlatformDefaultWidth: Boolean = true,
    decorFitsSystemWindows: Boolean,
): DialogProperties = DialogProperties(
    dismissOnClickOutside = dismissOnClickOutside,
    usePlatformDefaultWidth = usePlatformDefaultWidth,
    usePlatformInsets = decorFitsSystemWindows,
)
