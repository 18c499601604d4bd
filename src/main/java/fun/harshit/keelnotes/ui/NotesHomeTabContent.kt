package `fun`.harshit.keelnotes.ui

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.Components

// Tab strip of the notes home screen; the selected index lives in the shared tab state.
internal class NotesHomeTabContent(private val tab: MutableState<Int>) {
    @Composable
    operator fun invoke() {
        // Tab order fixes the index: entries 0, 1, 2 here match TabNames 0, 1, 2 and the value
        // kept in tab.
        Components.Tabs(
            tabs = listOf(TabNames.get(0), TabNames.get(1), TabNames.get(2)),
            selectedIndex = tab.value,
            onTabSelected = { tab.value = it },
            modifier = Modifier.statusBarsPadding(),
        )
    }
}
