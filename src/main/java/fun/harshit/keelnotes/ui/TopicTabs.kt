/*
 * Compose screens for filtering notes by topic and for managing topics. TopicChips shows the
 * filter row, and TopicsSheet lists the topics in a sheet. Each topic row in the sheet has an
 * overflow menu that opens at most one dialog at a time, tracked by the local `dialog` state.
 * Edits go through TopicActions, and filter changes are reported through `onSelect`. NameDialog
 * serves both the add and rename flows, and topicColor gives chips and swatches the same colour
 * for each key.
 */
package `fun`.harshit.keelnotes.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.AppTheme
import app.ui.Components.Chip
import app.ui.Components.Dialog
import app.ui.Components.IconGlyph
import app.ui.Components.ListRow
import app.ui.MenuItem
import app.ui.Components.OutlinedTextField
import app.ui.Components.OverflowMenu
import app.ui.CornerShapes
import app.ui.Components.Section
import app.ui.Components.SectionHeader
import app.ui.Components.Sheet
import app.ui.Components.SheetHeader
import app.ui.SheetSize
import app.ui.Sizes
import app.ui.Spacing
import app.ui.Symbol
import `fun`.harshit.keelnotes.data.Topic
import `fun`.harshit.keelnotes.data.TopicColors

// Topic filter chips: "All" plus one chip per topic. Tapping the selected
// topic again clears the filter.
@Composable
fun TopicChips(
    topics: List<Topic>,
    selected: String?,
    onSelect: (String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    Section(modifier) {
        // The "All" chip counts as selected exactly when `selected` is null, and tapping it always
        // reports null.
        Chip("All", selected == null, { onSelect(null) })
        // Each topic chip is marked when its id equals `selected`, and its dot uses the same
        // colour key as the sheet's swatch.
        topics.forEach { t ->
            Chip(t.name, selected == t.id, { onSelect(if (selected == t.id) null else t.id) },
                dotColor = topicColor(t.color))
        }
    }
}

/**
 * Shows the topics list in a sheet that can be medium or large. Tapping a row selects that topic
 * and closes the sheet, while the menu items open dialogs or call `actions`.
 */
@Composable
fun TopicsSheet(
    topics: List<Topic>,
    selected: String?,
    onSelect: (String?) -> Unit,
    onDismiss: () -> Unit,
    actions: TopicActions = TopicActions.Live,
) {
    // Holds the dialog that is open, with null meaning none. Every dismiss and confirm path below
    // sets it back to null, except a blank-name confirm in NameDialog.
    var dialog by remember { mutableStateOf<TopicDialog?>(null) }

    Sheet(onDismiss, null, setOf(SheetSize.Medium, SheetSize.Large)) {
        SheetHeader("Topics", null, null, onDismiss, null, null, false)
        Column(
            Modifier.padding(bottom = Sizes.sectionGap),
            verticalArrangement = Arrangement.spacedBy(Sizes.sectionGap),
        ) {
            SectionHeader(
                title = "Your topics",
                subtitle = "Archiving hides the topic. Its notes stay under All and the topic can be restored from Trash.",
            ) {
                // With an empty list only this placeholder shows, because the loop below draws
                // nothing.
                if (topics.isEmpty()) {
                    ListRow(title = "No topics yet", caption = "Add one to sort your notes.")
                }
                // For three topics, index 0 gets only "Move down", index 2 only "Move up" and
                // index 1 both. A single topic gets neither, and moves pass a delta of -1 or +1 to
                // `onMove`.
                topics.forEachIndexed { i, t ->
                    // Move up/down are offered only where there is a neighbour to swap with.
                    val items = listOfNotNull(
                        MenuItem("Rename", { dialog = TopicDialog.Rename(t) }),
                        MenuItem("Colour", { dialog = TopicDialog.Colour(t) }),
                        if (i > 0) MenuItem("Move up", { actions.onMove(t.id, -1) }) else null,
                        if (i < topics.size - 1) MenuItem("Move down", { actions.onMove(t.id, 1) }) else null,
                        MenuItem("Archive", { dialog = TopicDialog.Archive(t) }, true),
                    )
                    // `onSelect` runs before `onDismiss`, so the new filter is reported while the
                    // sheet is still open.
                    ListRow(
                        title = t.name,
                        leading = {
                            // Colour swatch for the topic.
                            Box(Modifier.size(Spacing.unit * 2).background(topicColor(t.color), CornerShapes.circle))
                        },
                        trailing = {
                            OverflowMenu(items, null, "Options for ${t.name}", null, null)
                        },
                        onClick = { onSelect(t.id); onDismiss() },
                    )
                }
            }
            // "New topic" sits in its own section below the list and opens the Add dialog.
            SectionHeader {
                ListRow(
                    title = "New topic",
                    leading = { IconGlyph(Symbol.Add, "New topic") },
                    onClick = { dialog = TopicDialog.Add },
                )
            }
        }
    }

    // `d` captures `dialog` once so the branches can smart-cast and read `d.topic`. In the Archive
    // branch, a topic that is the current filter is deselected before `onArchive` runs, so the
    // filter never points at a hidden topic.
    when (val d = dialog) {
        null -> Unit
        // `onAdd` may return null. The new topic becomes the filter only when a Topic comes back,
        // but the dialog closes either way.
        TopicDialog.Add -> NameDialog("New topic", "Add", "", { dialog = null }) { name ->
            actions.onAdd(name)?.let { onSelect(it.id) }
            dialog = null
        }
        is TopicDialog.Rename -> NameDialog("Rename topic", "Save", d.topic.name, { dialog = null }) { name ->
            actions.onRename(d.topic.id, name); dialog = null
        }
        is TopicDialog.Colour -> Dialog(
            title = "Topic colour",
            onDismiss = { dialog = null },
            confirmLabel = "Done",
            onConfirm = { dialog = null },
            dismissLabel = null,
        ) {
            Section {
                // Each chip applies its colour at once through `onColour`, and "Done" only closes
                // the dialog. Labels capitalise the key, so "warn" shows as "Warn".
                // The topic as it is now, so the chip just tapped shows as picked.
                val now = topics.firstOrNull { it.id == d.topic.id } ?: d.topic
                // `d.topic` is a snapshot taken when the menu was tapped, so its colour goes stale
                // after a tap. The check below compares against `now` instead.
                TopicColors.names.forEach { name ->
                    Chip(name.replaceFirstChar { it.uppercase() }, now.color == name,
                        { actions.onColour(d.topic.id, name) }, dotColor = topicColor(name))
                }
            }
        }
        is TopicDialog.Archive -> Dialog(
            title = "Archive ${d.topic.name}?",
            onDismiss = { dialog = null },
            confirmLabel = "Archive",
            onConfirm = {
                if (selected == d.topic.id) onSelect(null)
                actions.onArchive(d.topic.id); dialog = null
            },
            message = "The chip goes away but its notes stay under All, and you can bring the topic back from the Trash tab. Nothing is erased.",
        )
    }
}

// Rename and new-topic both collect a name; [current] is the starting value
// (empty for add) and [onConfirm] the save action. Blank names are ignored.
@Composable
private fun NameDialog(
    title: String,
    confirmLabel: String,
    current: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // Seeded from `current` only once. Since `remember` has no key, a later change to `current`
    // does not reset what the user typed.
    var name by remember { mutableStateOf(current) }
    // A blank entry such as "   " is dropped here, so the caller's `onConfirm` never runs and the
    // dialog stays open. Other names are passed on untrimmed, so " Work " keeps its spaces.
    Dialog(
        title = title,
        onDismiss = onDismiss,
        confirmLabel = confirmLabel,
        onConfirm = { if (!name.isBlank()) onConfirm(name) },
    ) {
        // Every keystroke writes back into `name`, and that value is what confirm reads.
        OutlinedTextField(name, { name = it }, modifier = Modifier.fillMaxWidth(),
            placeholder = "Topic name", singleLine = true)
    }
}

// Resolve a [Topic.color] key to a theme colour; unknown keys fall back to the
// neutral tone.
fun topicColor(name: String): Color = when (name) {
    "violet" -> AppTheme.current().accent
    "ok" -> AppTheme.current().success
    "warn" -> AppTheme.current().warning
    "bad" -> AppTheme.current().danger
    "info" -> AppTheme.current().info
    else -> AppTheme.current().idle
}
