/*
 * Shows one code block of a note in a full-screen dialog and draws its lines with syntax
 * highlighting. CodeScreen keeps three remembered values: which block is shown, the text size and
 * the wrap flag. The size and wrap flag start from NotesEnv, and every change is written back to
 * it at once. The chosen block, the size and a CodeLayout built from the wrap flag go to
 * CodeLinesView. CodeLinesView tokenizes the text, splits the tokens into lines and draws each
 * line after its number.
 */
package `fun`.harshit.keelnotes.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.AppTheme
import app.ui.ButtonStyle
import app.ui.Components
import app.ui.LocalSnackHost
import app.ui.RoundedIcons
import app.ui.Spacing
import app.ui.Symbol
import `fun`.harshit.keelnotes.NotesEnv
import `fun`.harshit.keelnotes.data.CodeBlocks
import `fun`.harshit.keelnotes.data.CodeLayout
import `fun`.harshit.keelnotes.data.CodeLines
import `fun`.harshit.keelnotes.data.CodeRef
import `fun`.harshit.keelnotes.data.CodeZoom
import `fun`.harshit.keelnotes.data.Highlighter
import `fun`.harshit.keelnotes.data.Token

/**
 * One code block of a note, full screen: [blocks] are the note's blocks in document order and
 * [index] the one shown first. The bar steps to the previous or next block, zooms the text, turns
 * line wrapping on or off (both kept in the settings for the next time) and copies the block.
 */
@Composable
fun CodeScreen(blocks: List<CodeRef>, index: Int, onClose: () -> Unit) {
    // The position starts at index but is remembered without a key, so a later call with a
    // different index does not move it while this screen stays composed.
    val current = remember { mutableIntStateOf(index) }
    // Read from the settings only on first composition; after that, the zoom functions are the
    // only writers.
    val zoom = remember { mutableFloatStateOf(NotesEnv.codeSp()) }
    val wrap = remember { mutableStateOf(NotesEnv.codeWrap()) }
    val clipboard = LocalClipboardManager.current

    fun zoomIn() {
        // The state is updated before the value is saved, so the label, the button limits and the
        // settings all see the same size.
        zoom.floatValue = CodeZoom.bigger(zoom.floatValue)
        NotesEnv.setCodeSp(zoom.floatValue)
    }

    fun zoomOut() {
        zoom.floatValue = CodeZoom.smaller(zoom.floatValue)
        NotesEnv.setCodeSp(zoom.floatValue)
    }

    fun toggleWrap() {
        wrap.value = !wrap.value
        NotesEnv.setCodeWrap(wrap.value)
    }

    fun previousBlock() {
        // Previous is disabled when ref.index is 0. Passing blocks.size gives CodeBlocks.step the
        // list bounds for the result.
        current.intValue = CodeBlocks.step(current.intValue, -1, blocks.size)
    }

    fun nextBlock() {
        current.intValue = CodeBlocks.step(current.intValue, 1, blocks.size)
    }

    // The blocks are extracted again when the note's text changes, so the index is clamped to
    // them; with no block left there is nothing to show.
    val ref = blocks.getOrNull(CodeBlocks.step(current.intValue, 0, blocks.size))
    // Turning off usePlatformDefaultWidth lets the content fill the whole window width instead of
    // the platform's narrower dialog width.
    Dialog(onDismissRequest = onClose, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        // The dialog covers the screen's own snack host, so it shows its snacks itself.
        Components.Snacks {
            // The host is read inside Components.Snacks, so copy messages go to the dialog's host
            // rather than the one hidden underneath.
            val snack = LocalSnackHost.current

            fun copyCode(ref: CodeRef) = copyText(clipboard, ref.text, snack)

            // The safeDrawing insets keep the bars and code clear of system bars and cutouts.
            Column(
                Modifier.fillMaxSize()
                    .background(AppTheme.current().background)
                    .windowInsetsPadding(WindowInsets.safeDrawing),
            ) {
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = Spacing.xs),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Components.IconAction(onClick = onClose, contentDescription = "Close", icon = RoundedIcons.getClose())
                    Text(
                        if (ref == null) "No code" else CodeBlocks.title(ref, blocks.size),
                        Modifier.weight(1f).padding(horizontal = Spacing.sm),
                        color = AppTheme.current().textPrimary,
                        style = AppTheme.current().typography.titleMedium,
                    )
                    // Both arrows are enabled from the block's own ref.index, not from current.
                    // For example, with 3 blocks and ref.index 2, Next is off and Previous is on.
                    Components.IconAction(
                        onClick = ::previousBlock,
                        contentDescription = "Previous block",
                        icon = Symbol.Back.icon,
                        enabled = ref != null && ref.index > 0,
                    )
                    Components.IconAction(
                        onClick = ::nextBlock,
                        contentDescription = "Next block",
                        icon = Symbol.Forward.icon,
                        enabled = ref != null && ref.index < blocks.size - 1,
                    )
                }
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = Spacing.lg, vertical = Spacing.xs),
                    horizontalArrangement = Arrangement.spacedBy(Spacing.sm),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each zoom button turns off at its bound: minus at CodeZoom.MIN, plus at
                    // CodeZoom.MAX.
                    Components.Button(
                        "−", ::zoomOut, style = ButtonStyle.Ghost, description = "Zoom out",
                        enabled = zoom.floatValue > CodeZoom.MIN,
                    )
                    Text(
                        CodeZoom.label(zoom.floatValue),
                        color = AppTheme.current().textSecondary,
                        style = AppTheme.current().typography.labelMedium,
                    )
                    Components.Button(
                        "+", ::zoomIn, style = ButtonStyle.Ghost, description = "Zoom in",
                        enabled = zoom.floatValue < CodeZoom.MAX,
                    )
                    Components.Chip("Wrap", wrap.value, ::toggleWrap)
                    // Copy is offered only when a block exists, since copyCode needs its text.
                    if (ref != null) {
                        Components.Button("Copy", { copyCode(ref) }, style = ButtonStyle.Ghost, description = "Copy code")
                    }
                }
                if (ref != null) {
                    // CodeLines.layout turns the wrap flag into a CodeLayout, which CodeLinesView
                    // compares with CodeLayout.Wrap.
                    CodeLinesView(ref, zoom.floatValue, CodeLines.layout(wrap.value))
                }
            }
        }
    }
}

/** The block's lines, highlighted, each after its line number; wrapped or scrolling sideways. */
@Composable
private fun CodeLinesView(ref: CodeRef, sp: Float, layout: CodeLayout) {
    // Keyed on language and text, so tokenizing runs again only when the block changes, not on
    // zoom or wrap. Tabs are passed through showTabs token by token after the split into lines.
    val lines = remember(ref.lang, ref.text) {
        CodeLines.splitTokens(Highlighter.tokenize(ref.lang, ref.text))
            .map { line -> line.map { Token(it.type, CodeLines.showTabs(it.text)) } }
    }
    // The line height is 1.4 times the size, so at 16 sp the lines are 22.4 sp apart. Numbers and
    // code share this style so each number lines up with its line.
    val style = AppTheme.current().typography.bodyLarge.copy(
        fontFamily = FontFamily.Monospace,
        fontSize = sp.sp,
        lineHeight = (sp * 1.4f).sp,
    )
    val wrap = layout == CodeLayout.Wrap
    // Vertical scrolling is always on; horizontal scrolling is added only when not wrapping, so
    // long lines then scroll sideways.
    val scroll = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
    Column(
        (if (wrap) scroll else scroll.horizontalScroll(rememberScrollState()))
            .padding(horizontal = Spacing.lg, vertical = Spacing.sm),
    ) {
        lines.forEachIndexed { i, line ->
            Row(horizontalArrangement = Arrangement.spacedBy(Spacing.md)) {
                // CodeLines.label gets both the line number and the line count. softWrap is false,
                // so a number never breaks.
                Text(
                    CodeLines.label(i + 1, lines.size),
                    color = AppTheme.current().textSecondary,
                    style = style,
                    softWrap = false,
                )
                // When wrapping, weight(1f) limits the code to the width left beside the number,
                // so softWrap has an edge to break at. Otherwise the text keeps its natural width
                // inside the horizontal scroll.
                Text(
                    highlight(line),
                    if (wrap) Modifier.weight(1f) else Modifier,
                    style = style,
                    softWrap = wrap,
                )
            }
        }
    }
}
