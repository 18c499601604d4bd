/*
 * Renders a checklist as a card and exposes thin public functions that forward their arguments to
 * other implementations. ChecklistCard counts finished items for a header, then builds one row per
 * CheckItem. Each row's modifier carries a lambda that calls onCheckItemLine, which sends the
 * item's line to the onToggle callback.
 */
@file:JvmName("NoteEditorKt")
@file:JvmMultifileClass

package `fun`.harshit.keelnotes.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.AppTheme
import app.ui.Components
import app.ui.RoundedIcons
import app.ui.Sizes
import app.ui.SnackHost
import app.ui.Spacing
import app.ui.pressable
import `fun`.harshit.keelnotes.data.Attachment
import `fun`.harshit.keelnotes.data.CheckItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun onTitleChanged(state: MutableState<String>, value: String) = onTitleChange(state, value)

/** FormatGap's restart: the gap drawn again with [composer]. */
private val formatGapContent: @Composable () -> Unit = { FormatGap() }

@Suppress("UNCHECKED_CAST")
fun formatGapRecompose(changed: Int, composer: Composer, flags: Int) = (formatGapContent as (Composer, Int) -> Unit)(composer, changed or 1)

fun onCheckItemLine(onToggle: (Int) -> Unit, item: CheckItem) = checklistLineChanged(onToggle, item)

private fun checklistLineChanged(onToggle: (Int) -> Unit, item: CheckItem) {
    // The callback receives item.line rather than the item itself, so items are identified by that
    // value.
    onToggle.invoke(item.line)
}

@Composable
internal fun ChecklistCard(list: List<CheckItem>, onToggle: (Int) -> Unit) {
    // For three items with two done, completed is 2 and the header reads "2 of 3 done". An empty
    // list gives "0 of 0 done".
    val completed = list.count { it.done }
    val fillWidth = Modifier.fillMaxWidth()
    val dark = AppTheme.current().dark
    // Surface colour for tone level 0
    val cardColor = when (0.coerceIn(0, 2)) {
        // Level 0 is always surface; level 1 is surfaceVariant in a dark theme, else surface;
        // higher levels blend surfaceVariant toward textPrimary (0.065) in a dark theme, else
        // surfaceVariant.
        0 -> AppTheme.current().surface
        1 -> if (dark) AppTheme.current().surfaceVariant else AppTheme.current().surface
        else -> if (dark) lerp(AppTheme.current().surfaceVariant, AppTheme.current().textPrimary, 0.065f) else AppTheme.current().surfaceVariant
    }
    Column(
        modifier = fillWidth
            .background(cardColor, RoundedCornerShape(Sizes.radiusMedium()))
            .padding(
                horizontal = Spacing.sm,
                vertical = Spacing.md
            )
    ) {
        // Header: progress ring with a done/total summary
        Row(
            modifier = fillWidth,
            horizontalArrangement = Arrangement.spacedBy(Spacing.md),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ProgressRing(Components.progress(completed, list.size))
            Text(
                text = "$completed of ${list.size} done",
                modifier = Modifier.weight(1.0f),
                style = AppTheme.current().typography.labelMedium
            )
        }
        // Rows follow list order. Two items sharing a line value give two rows that report the
        // same line.
        for (item in list) {
            // The lambda captures this iteration's item, so each row reports its own line. The
            // label flips with the item's current done state.
            val rowModifier = fillWidth.heightIn(min = Sizes.touch).pressable(
                onClick = { onCheckItemLine(onToggle, item) },
                shape = RoundedCornerShape(Sizes.radiusSmall()),
                role = Role.Checkbox,
                onClickLabel = if (item.done) "Mark not done" else "Mark done"
            )
            Row(
                modifier = rowModifier,
                horizontalArrangement = Arrangement.spacedBy(Spacing.sm),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val boxSize = Sizes.checkbox
                // Done items take the accent at 0.25 alpha. Other items repeat the card's colour
                // choice, with 1 as the tone level.
                val boxColor = if (item.done) {
                    AppTheme.current().accent.copy(alpha = 0.25f)
                } else {
                    // Surface colour for tone level 1
                    when (1.coerceIn(0, 2)) {
                        0 -> AppTheme.current().surface
                        1 -> if (dark) AppTheme.current().surfaceVariant else AppTheme.current().surface
                        else -> if (dark) lerp(AppTheme.current().surfaceVariant, AppTheme.current().textPrimary, 0.065f) else AppTheme.current().surfaceVariant
                    }
                }
                Box(
                    modifier = Modifier
                        .size(boxSize)
                        .background(
                            boxColor,
                            RoundedCornerShape(Sizes.radiusSmall())
                        )
                        .border(
                            Sizes.hairline,
                            if (item.done) AppTheme.current().accent else AppTheme.current().outline,
                            RoundedCornerShape(Sizes.radiusSmall())
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The inner element is drawn only for done items. Its size is boxSize minus
                    // Spacing.xs, so it is smaller than the box.
                    if (item.done) {
                        Components.Icon(RoundedIcons.getCheck(), null, Modifier, AppTheme.current().accent, boxSize - Spacing.xs)
                    }
                }
                // Blank text, such as "" or "   ", is shown as "(empty)".
                val text = item.text.ifBlank { "(empty)" }
                Text(
                    text = text,
                    color = if (item.done) AppTheme.current().textSecondary else AppTheme.current().textPrimary,
                    style = AppTheme.current().typography.bodyLarge
                )
            }
        }
    }
}

/**
 * The camera's result: the eleven captured holders go on to the image effect with the taken photo.
 */
fun noteEditorContent(
    pendingShot: MutableState<Uri?>,
    scope: CoroutineScope,
    snack: SnackHost,
    attachments: MutableState<List<Attachment>>,
    body: MutableState<TextFieldValue>,
    noteId: String,
    title: MutableState<String>,
    tagsText: MutableState<String>,
    pinned: MutableState<Boolean>,
    topic: MutableState<String?>,
    savedAt: MutableLongState,
    taken: Boolean
) {
    // Cleared first, as the editor's own camera callback does, so no stale uri is left.
    val uri = pendingShot.value
    pendingShot.value = null
    if (taken && uri != null) {
        scope.launch(block = CameraImageEffect(uri, snack, attachments, body, noteId, title, tagsText, pinned, topic, savedAt))
    }
}

/**
 * The Write/Preview tabs' action: tab 1 is Preview.
 */
fun editorViewAction(index: Int, action: (Boolean) -> Unit) = action(index == 1)
