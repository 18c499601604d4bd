/*
 * Renders the note editor screen as a stateless composable. Every value it shows is passed in, and
 * every edit goes back out through a callback, so the caller owns the note state. Inside one Box,
 * a top row (back, Write/Preview tabs, pin, full screen, menu), a scrolling content column, a
 * format bar and a status line stack vertically. The preview flag swaps the editable fields for
 * rendered Markdown. Full screen hides the top row, format bar and status line and overlays a
 * floating pill, which is the only control here that calls setFullScreen(false). The one piece of
 * local state is whether the overflow menu is open.
 */
@file:JvmName("NoteEditorKt")
@file:JvmMultifileClass

package `fun`.harshit.keelnotes.ui

import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.ui.AppTheme
import app.ui.Components
import app.ui.Dimens
import app.ui.IconSizes
import app.ui.MenuEntry
import app.ui.MotionSpecs
import app.ui.Spacing
import app.ui.back
import app.ui.more
import app.ui.plainField
import `fun`.harshit.keelnotes.data.Attachment
import `fun`.harshit.keelnotes.data.CheckItem
import `fun`.harshit.keelnotes.data.Topic
import `fun`.harshit.keelnotes.data.formatTags
import `fun`.harshit.keelnotes.data.parseTags

// Background mode: 0 = paper, 1 = paper in light / primary in dark, 2 = primary in light / surface in dark.
private const val BACKGROUND_MODE = 0

/**
 * Draws the editor from hoisted values and reports changes through paired setters such as
 * editorTitle/setEditorTitle and preview/setPreview. The caller must feed each new value back on
 * recomposition, or the fields and toggles will not change. Passing a null onBack hides the back
 * tile.
 */
@Composable
fun EditorView(
    isNew: Boolean,
    editorTitle: String,
    setEditorTitle: (String) -> Unit,
    editorTags: String,
    setEditorTags: (String) -> Unit,
    tagSuggestions: List<String>,
    topics: List<Topic>,
    editorTopic: String?,
    selectTopic: (String) -> Unit,
    editorBodyField: TextFieldValue,
    setEditorBodyField: (TextFieldValue) -> Unit,
    preview: Boolean,
    setPreview: (Boolean) -> Unit,
    editorPinned: Boolean,
    togglePinned: () -> Unit,
    editorAttachments: List<Attachment>,
    checks: List<CheckItem>,
    wordCount: Int,
    saved: Boolean,
    fullScreen: Boolean,
    setFullScreen: (Boolean) -> Unit,
    onBack: (() -> Unit)?,
    menuItems: List<MenuEntry>,
    scrollState: ScrollState,
    onToggleCheck: (Int) -> Unit,
    onAttachmentClick: (Attachment) -> Unit,
    onOpenCode: (Int) -> Unit,
    wideCode: Boolean,
    bodyModifier: Modifier,
    actions: FormatActions,
    revealKey: Int,
    modifier: Modifier = Modifier,
) {
    // Used as the horizontal padding of both the content column and the status line, and handed to
    // MdPreview, so the text edges line up at one icon width from the sides.
    val iconSize = IconSizes.iconSize(currentComposer).dp
    // Overflow-menu state local to the top bar — tracks whether the
    // 3-dot menu is open.
    var menuOpen by remember { mutableStateOf(false) }

    val darkMode = AppTheme.current().dark
    // The mode is clamped to 0..2 before matching, so an out-of-range value still lands in a
    // branch. For example, 5 becomes 2, which uses the surface colour in dark theme and the
    // primary colour in light theme.
    val background = when (BACKGROUND_MODE.coerceIn(0, 2)) {
        0 -> Components.getPaperColor()
        // Mode 1 keeps the paper colour in light theme and switches to the primary colour only in
        // dark theme.
        1 -> if (!darkMode) Components.getPaperColor() else Components.getPrimaryColor()
        else -> if (darkMode) AppTheme.current().surface else Components.getPrimaryColor()
    }

    // The outer Box exists so the full-screen pill can be layered over the column and aligned to
    // the top-end corner.
    Box(modifier = modifier.fillMaxSize().background(background)) {
        // imePadding lifts the whole column above the soft keyboard, so the format bar and status
        // line stay visible while typing.
        Column(modifier = Modifier.fillMaxSize().imePadding()) {
            // Editor top row (Write/Preview tabs, pin, full screen, menu) is
            // hidden in fullscreen.
            if (!fullScreen) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.sm, vertical = Spacing.md),
                    horizontalArrangement = Arrangement.spacedBy(Spacing.md),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The back tile is drawn only when the caller supplies a handler.
                    if (onBack != null) {
                        NoteTile(
                            label = "Back to notes",
                            onClick = onBack,
                            icon = back().icon,
                            filled = false,
                        )
                    }
                    // "Write" / "Preview" tab toggle — takes the remaining width
                    // so the icons sit at the trailing end.
                    Components.Tabs(
                        tabs = listOf("Write", "Preview"),
                        selectedIndex = if (preview) 1 else 0,
                        onTabSelected = { index: Int -> setPreview(index == 1) },
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = Spacing.md)
                    )

                    // The label names the action a tap performs rather than the current state. It
                    // is also the tile's accessible label.
                    val pinContentDescription = if (editorPinned) "Unpin" else "Pin"
                    NoteTile(
                        label = pinContentDescription,
                        onClick = togglePinned,
                        icon = NotesIcons.pin,
                        selected = editorPinned,
                    )
                    // Entering full screen removes this entire row, so the return path is the pill
                    // drawn at the bottom of the Box.
                    NoteTile(
                        label = "Full screen",
                        onClick = {
                            setFullScreen(true)
                        },
                        icon = NotesIcons.expand,
                    )
                    // Wrapping the tile and the menu in their own Box anchors the dropdown to the
                    // "More options" tile.
                    Box {
                        NoteTile(
                            label = "More options",
                            onClick = {
                                menuOpen = true
                            },
                            icon = more().icon,
                        )
                        // The menu opens only from the tile's click and closes only through
                        // onDismiss here, both by flipping the local menuOpen flag.
                        Components.MenuGroup(
                            expanded = menuOpen,
                            onDismiss = {
                                menuOpen = false
                            },
                            items = menuItems,
                        )
                    }
                }
            }
            // weight(1f) gives this column all height left over by the top row and bottom bars.
            // Because verticalScroll comes before padding, the padding scrolls with the content.
            // The same scrollState serves both the Write and Preview branches.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
                    .padding(
                        start = iconSize,
                        top = if (fullScreen) Dimens.step else Spacing.md,
                        end = iconSize,
                        bottom = Spacing.sm,
                    ),
                verticalArrangement = Arrangement.spacedBy(Spacing.sm),
            ) {
                if (preview) {
                    // A blank title, including one of only spaces, shows no heading in preview.
                    if (!editorTitle.isBlank()) {
                        Text(
                            text = editorTitle,
                            style = Components.getTypography().title,
                        )
                    }
                    if (!editorTags.isBlank()) {
                        // Tags are parsed and re-formatted rather than shown raw, so the preview
                        // shows the formatTags form of whatever the user typed.
                        val metaLine = formatTags(parseTags(editorTags))
                        Text(
                            text = metaLine,
                            color = AppTheme.current().accent,
                            style = Components.getTypography().label,
                        )
                    }
                    // Arguments are positional. A double-tap anywhere on the rendered body
                    // switches to full screen.
                    MdPreview(
                        editorBodyField.text,
                        editorAttachments,
                        onToggleCheck,
                        onAttachmentClick,
                        Modifier.pointerInput(Unit) {
                            detectTapGestures(onDoubleTap = { setFullScreen(true) })
                        },
                        wideCode,
                        iconSize,
                        onOpenCode,
                    )
                } else {
                    // The title field is single-line, and the plainField modifier is applied after
                    // fillMaxWidth.
                    Components.OutlinedTextField(
                        value = editorTitle,
                        onValueChange = setEditorTitle,
                        modifier = Modifier.fillMaxWidth().plainField(),
                        placeholder = "Title",
                        singleLine = true,
                    )
                    // Topic chips appear only when topics exist. A chip is marked selected
                    // when its id equals editorTopic, and tapping it passes that id to
                    // selectTopic.
                    if (topics.isNotEmpty()) {
                        Components.Section(Modifier.fillMaxWidth()) {
                            topics.forEach { topic: Topic ->
                                Components.Chip(
                                    label = topic.name,
                                    selected = topic.id == editorTopic,
                                    onClick = { selectTopic(topic.id) },
                                )
                            }
                        }
                    }
                    // The tag field holds the raw text the user typed, which is normalised only
                    // when a suggestion chip is tapped.
                    Components.OutlinedTextField(
                        value = editorTags,
                        onValueChange = setEditorTags,
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = "#tags, separated by spaces",
                        singleLine = true,
                    )
                    if (tagSuggestions.isNotEmpty()) {
                        Components.Section(Modifier.fillMaxWidth()) {
                            // Tapping a suggestion appends it and rebuilds the whole string
                            // through parseTags and formatTags. For example, current text "#work"
                            // plus a tap on "ideas" parses "#work #ideas" and stores its formatted
                            // result.
                            tagSuggestions.forEach { tag: String ->
                                Components.Chip(
                                    label = "#$tag",
                                    selected = false,
                                    onClick = { setEditorTags(formatTags(parseTags("$editorTags #$tag"))) },
                                )
                            }
                        }
                    }
                    // The checklist card is kept in the tree and animated. It grows with a spring
                    // and fades in over 200 ms when checks becomes non-empty, then shrinks and
                    // fades out over 120 ms when it empties.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = checks.isNotEmpty(),
                        enter = expandVertically(MotionSpecs.spring()) + fadeIn(MotionSpecs.tween(200)),
                        exit = shrinkVertically(MotionSpecs.spring()) + fadeOut(MotionSpecs.tween(120)),
                    ) {
                        // Toggles go through the same onToggleCheck callback that the preview
                        // uses, so both views change checks by index.
                        ChecklistCard(checks, onToggleCheck)
                    }
                    // The caller's bodyModifier is applied first, and width and minimum height are
                    // appended after it. The four-step minimum height keeps a tall target to tap
                    // even when the body is empty.
                    Components.TextField(
                        value = editorBodyField,
                        onValueChange = setEditorBodyField,
                        modifier = bodyModifier
                            .fillMaxWidth()
                            .heightIn(min = Dimens.step * 4),
                        placeholder = "Write in Markdown. # heading, **bold**, - [ ] task, ``` code",
                    )
                }
            }
            // The format bar sits outside the scrolling column, so it stays pinned above the
            // status line. It is shown only in Write mode outside full screen, the only state in
            // which the body field is both visible and paired with the bar.
            if (!preview && !fullScreen) {
                FormatBar(actions)
            }
            // Status line: word count and saved indicator. Hidden in
            // fullscreen.
            if (!fullScreen) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = iconSize, vertical = Spacing.md),
                    horizontalArrangement = Arrangement.spacedBy(Spacing.md),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The label switches to the singular only for exactly one: 1 gives "1 word",
                    // while 0 and 2 give "0 words" and "2 words".
                    val wordLabel = wordCount.toString() + if (wordCount == 1) " word" else " words"
                    // clearAndSetSemantics replaces the visible text's semantics, so screen
                    // readers hear the fixed "$wordCount words" description instead.
                    Text(
                        text = wordLabel,
                        modifier = Modifier
                            .weight(1f)
                            .clearAndSetSemantics { contentDescription = "$wordCount words" },
                        color = Components.getMutedColor(),
                        maxLines = 1,
                        style = Components.getTypography().caption,
                    )
                    // The dot is green-toned (success) once saved and idle-coloured while changes
                    // are pending. Its second argument is always false here.
                    LiveDot(
                        if (saved) AppTheme.current().success else AppTheme.current().idle,
                        false,
                    )
                    // The wording follows the same saved flag as the dot, so the two always agree.
                    val savedLabel = if (saved) "Saved" else "Saves itself"
                    Text(
                        text = savedLabel,
                        color = Components.getMutedColor(),
                        maxLines = 1,
                        style = Components.getTypography().caption,
                    )
                }
            }
        }
        // Floating pill in the top-right — only visible in fullscreen mode.
        if (fullScreen) {
            // The pill receives the preview flag and its setter, so Write/Preview can still be
            // switched in full screen. It also gets an exit callback and the reveal key.
            FullScreenPill(
                preview,
                setPreview,
                { setFullScreen(false) },
                revealKey,
                Modifier.align(Alignment.TopEnd),
            )
        }
    }
}
