/*
 * Draws two pieces of the note editor: a pill holding a mode switch that fades out on its own, and
 * a formatting toolbar that scrolls sideways. The pill keeps a local shown flag that a
 * LaunchedEffect sets and clears, so it reappears when its key or mode changes and hides after
 * PillIdleMillis. The toolbar is a fixed sequence of NoteTile calls, each wired to one callback of
 * FormatActions and split into groups by FormatGap. Its edges are masked by drawing over the row's
 * offscreen layer.
 */
@file:JvmName("NoteEditorKt")
@file:JvmMultifileClass

package `fun`.harshit.keelnotes.ui

import app.ui.AppTheme
import app.ui.Dimens
import app.ui.MotionSpecs
import app.ui.Sizes
import app.ui.Spacing
import app.ui.Symbol
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

/**
 * Tapping the switch reports the new checked value through onPreview, while tapping the surrounding
 * button calls onExit.
 */
@Composable
internal fun FullScreenPill(
    preview: Boolean,
    onPreview: (Boolean) -> Unit,
    onExit: () -> Unit,
    revealKey: Int,
    modifier: Modifier = Modifier,
) {
    // Starts true, so the pill is visible on first composition before the effect has run.
    var shown by remember { mutableStateOf(true) }

    // Each change of the key or the mode shows the pill again, then hides it after a pause.
    LaunchedEffect(revealKey, preview) {
        // A change to revealKey or preview cancels the running effect and starts it again, which
        // resets the timer; if the key changes 1.5 s after a reveal, the pill stays until 3.5 s.
        shown = true
        delay(PillIdleMillis)
        shown = false
    }

    // Fades in over 200 ms and out over 320 ms.
    AnimatedVisibility(
        visible = shown,
        modifier = modifier.padding(Sizes.radiusLarge()),
        enter = fadeIn(MotionSpecs.tween(200)),
        exit = fadeOut(MotionSpecs.tween(320)),
    ) {
        FilledTonalButton(onClick = onExit, shape = CircleShape) {
            Switch(checked = preview, onCheckedChange = onPreview)
        }
    }
}

/**
 * How long, in milliseconds, the pill stays after the last reveal before it fades.
 */
private const val PillIdleMillis = 2_000L

/**
 * The formatting toolbar: a horizontally scrolling row of tiles, split into groups by
 * [FormatGap].
 */
@Composable
internal fun FormatBar(actions: FormatActions) {
    // The same state drives both horizontalScroll and the edge masks, so each fade shows only
    // while there are tiles left to scroll to on that side.
    val scrollState = rememberScrollState()
    // Offscreen compositing keeps the DstOut rectangles confined to this row's own layer.
    // drawWithContent comes before horizontalScroll, so the masks stay fixed at the visible edges
    // instead of moving with the tiles.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            // Fades the edges that still have tiles to scroll to.
            .drawWithContent {
                // The tiles are drawn first so that the DstOut rectangles drawn afterwards erase
                // from them.
                drawContent()
                // The width of each masked band, converted to pixels (16 dp is 32 px at a density
                // of 2).
                val fade = 16.dp.toPx()
                // With DstOut, an opaque source clears the destination. Black at x = 0 therefore
                // hides the tiles fully, and the mask fades to nothing at x = fade.
                if (scrollState.canScrollBackward) {
                    drawRect(
                        brush = Brush.horizontalGradient(listOf(Color.Black, Color.Transparent), endX = fade),
                        size = Size(fade, size.height),
                        blendMode = BlendMode.DstOut,
                    )
                }
                // Mirrors the left mask: its gradient runs from width − fade to the right edge and
                // becomes opaque at the very edge.
                if (scrollState.canScrollForward) {
                    drawRect(
                        brush = Brush.horizontalGradient(
                            listOf(Color.Transparent, Color.Black),
                            startX = size.width - fade,
                            endX = size.width,
                        ),
                        topLeft = Offset(size.width - fade, 0f),
                        size = Size(fade, size.height),
                        blendMode = BlendMode.DstOut,
                    )
                }
            }
            .horizontalScroll(scrollState)
            .padding(horizontal = Sizes.radiusButton, vertical = Sizes.radiusSmall()),
        horizontalArrangement = Arrangement.spacedBy(Sizes.radiusSmall()),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Inline formatting.
        NoteTile("Bold", actions.onBold, glyph = FmtBoldGlyph, glyphStyle = glyphBold())
        NoteTile("Italic", actions.onItalic, glyph = FmtItalicGlyph, glyphStyle = glyphItalic())
        NoteTile("Strikethrough", actions.onStrike, glyph = FmtStrikeGlyph, glyphStyle = glyphStrike())
        NoteTile("Heading", actions.onHeading, glyph = "H", glyphStyle = glyphBold())
        // The code, bullets, checklist, quote, link, image and paste icons all come from
        // NotesIcons.
        NoteTile(
            "Inline code",
            actions.onCode,
            icon = NotesIcons.code,
        )
        NoteTile("Code block", actions.onCodeBlock, glyph = CodeBlockGlyph)
        // Ends the inline group and separates it from the block-structure tiles.
        FormatGap()
        // Block structure.
        NoteTile(
            "Bullet list",
            actions.onList,
            icon = NotesIcons.bullets,
        )
        NoteTile("Numbered list", actions.onNumbered, glyph = NumberedGlyph)
        NoteTile(
            "Checklist",
            actions.onTasks,
            icon = NotesIcons.checklist,
        )
        NoteTile(
            "Quote",
            actions.onQuote,
            icon = NotesIcons.quote,
        )
        FormatGap()
        // Links and media.
        NoteTile("Link", actions.onLink, icon = NotesIcons.link)
        NoteTile("Insert a photo", actions.onPhoto, icon = NotesIcons.image)
        // The camera and ink icons come from Symbol rather than NotesIcons.
        NoteTile("Take a photo", actions.onCamera, icon = Symbol.Camera.icon)
        NoteTile("Draw by hand", actions.onInk, icon = Symbol.Ink.icon)
        NoteTile(
            "Paste text or picture",
            actions.onPaste,
            icon = NotesIcons.paste,
        )
    }
}

/** Tile glyphs for the bold, italic and strikethrough actions. */
private const val FmtBoldGlyph = "B"

private const val FmtItalicGlyph = "I"

private const val FmtStrikeGlyph = "S"

/** Glyph drawn on the code-block tile. */
private const val CodeBlockGlyph = "{ }"

/** Leading mark on the numbered-list tile. */
private const val NumberedGlyph = "1."

/** A small coloured bar separating two groups of formatting tiles. */
@Composable
internal fun FormatGap() {
    // The bar is Spacing.small wide and Dimens.dividerHeight tall, filled with the theme's outline
    // colour.
    Spacer(
        Modifier
            .size(Spacing.small, Dimens.dividerHeight)
            .background(AppTheme.current().outline),
    )
}
