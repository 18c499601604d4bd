package `fun`.harshit.keelnotes.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import design.ButtonStyle
import app.ui.Components
import design.Tab

// Tab strip of the notes home screen; the selected index lives in the shared tab state.
internal class NotesHomeTabContent(private val tabDelegate: MutableState<Int>) {
    @Composable
    operator fun invoke() {
        // Tab order fixes the index: entries 0, 1, 2 here match TabNames 0, 1, 2 and the value
        // kept in tabDelegate.
        Components.Tabs(
            tabs = listOf(Tab(TabNames.get(0), ButtonStyle.Primary), Tab(TabNames.get(1), ButtonStyle.Secondary), Tab(TabNames.get(2), ButtonStyle.Tertiary)),
            selected = tabDelegate.value,
            onSelect = { tabDelegate.value = it },
            modifier = androidx.compose.foundation.layout.a_2.e(Modifier),
            false,
        )
    }
}
