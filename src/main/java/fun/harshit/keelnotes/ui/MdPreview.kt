package `fun`.harshit.keelnotes.ui

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import `fun`.harshit.keelnotes.AttachmentFiles
import `fun`.harshit.keelnotes.NotesEnv
import `fun`.harshit.keelnotes.data.Attachment
import `fun`.harshit.keelnotes.data.AttachmentRefs
import `fun`.harshit.keelnotes.data.CodeBlocks
import `fun`.harshit.keelnotes.data.Highlighter
import `fun`.harshit.keelnotes.data.ImagePlan
import `fun`.harshit.keelnotes.data.Markdown
import `fun`.harshit.keelnotes.data.MdBlock
import `fun`.harshit.keelnotes.data.MdInline
import `fun`.harshit.keelnotes.data.Tok
import `fun`.harshit.keelnotes.data.Token
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.AppTheme
import app.ui.Components
import app.ui.LocalSnackHost
import app.ui.RoundedIcons
import app.ui.SnackHost
import app.ui.Sizes
import app.ui.Spacing
import app.ui.Symbol
import app.ui.pressable
import app.ui.shade
import app.ui.shapeIndication

// Link taps only ever open web and mail links, and a failing launch
// never crashes the preview.
private val safeOpen = LinkInteractionListener { link ->
    val url = (link as? LinkAnnotation.Url)?.url ?: ""
    if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("mailto:")) {
        // If no app can handle the URL, the launch throws. runCatching swallows that, so a bad
        // link never takes down the preview.
        runCatching {
            // Starting an activity from a context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            NotesEnv.app.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}

// Renders the notes' markdown directly as Compose widgets.
@Composable
fun MdPreview(
    text: String,
    atts: List<Attachment>,
    onToggleLine: (Int) -> Unit,
    onAtt: (Attachment) -> Unit,
    modifier: Modifier = Modifier,
    wideCode: Boolean = false,
    codeBleedPadding: Dp = 0.dp,
    onOpenCode: (Int) -> Unit = {},
) {
    // The text is parsed again only when it changes, not on every recomposition.
    val blocks = remember(text) { Markdown.parse(text) }
    // Nested blocks (quote/list -> fence) must be open targets too.
    val codeBlocks = remember(blocks) { CodeBlocks.extract(blocks) }
    // indexByLine maps a fence's source line to the index that onOpenCode receives.
    val code = PvCode(CodeBlocks.indexByLine(codeBlocks), wideCode, codeBleedPadding, onOpenCode)
    Column(
        modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Spacing.medium),
    ) {
        if (blocks.isEmpty()) {
            Text(
                "Nothing to preview yet.",
                color = AppTheme.current().textSecondary,
                style = AppTheme.current().typography.bodyLarge,
            )
        }
        blocks.forEach { block ->
            Block(block, atts, onToggleLine, onAtt, AppTheme.current().textPrimary, code, true)
        }
    }
}

@Composable
private fun Block(
    block: MdBlock,
    atts: List<Attachment>,
    onToggleLine: (Int) -> Unit,
    onAtt: (Attachment) -> Unit,
    color: Color,
    code: PvCode,
    topLevel: Boolean,
) {
    when (block) {
        is MdBlock.Heading -> {
            val style = when (block.level) {
                1 -> AppTheme.current().typography.titleLarge
                2 -> AppTheme.current().typography.titleMedium
                else -> AppTheme.current().typography.labelMedium
            }
            InlineBlock(
                block.content, atts, onAtt, style, color,
                Modifier.padding(top = if (block.level <= 2) Spacing.small else Spacing.tiny),
                bold = true,
            )
        }
        is MdBlock.Paragraph -> InlineBlock(block.content, atts, onAtt, AppTheme.current().typography.bodyLarge, color)
        is MdBlock.Rule -> Box(
            Modifier.fillMaxWidth().height(Spacing.small).background(AppTheme.current().outline)
        )
        is MdBlock.Quote -> Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.medium),
        ) {
            Box(
                Modifier.width(Sizes.hairline)
                    .heightIn(min = Sizes.base / 2)
                    .background(AppTheme.current().accent.copy(alpha = 0.6f), RoundedCornerShape(Sizes.radiusSmall()))
            )
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(Spacing.small)) {
                block.blocks.forEach { inner ->
                    Block(inner, atts, onToggleLine, onAtt, AppTheme.current().textSecondary, code, false)
                }
            }
        }
        // Only top-level code boxes bleed past the margin.
        is MdBlock.Code -> CodeBlock(
            block.lang, block.text, code.wide,
            if (topLevel) code.bleed else 0.dp,
        ) {
            // A fence whose line is missing from the index ignores the tap instead of opening the
            // wrong block.
            code.indexByLine[block.line]?.let { code.open(it) }
        }
        is MdBlock.Items -> Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Spacing.tiny),
        ) {
            // The count restarts for each list block. Numbers 3, none, none show as 3, 4, 5. None,
            // none, 7, none show as 1, 2, 7, 8.
            var n = 0
            for (item in block.items) {
                // An explicit number sets the count; unnumbered items continue it.
                n = item.number ?: (n + 1)
                Row(
                    Modifier.fillMaxWidth().padding(start = Spacing.large * item.depth),
                    horizontalArrangement = Arrangement.spacedBy(Spacing.small),
                    verticalAlignment = Alignment.Top,
                ) {
                    // A null checked value means a plain bullet or numbered item. Non-null makes
                    // it a task item whose tap reports its source line to onToggleLine.
                    val checked = item.checked
                    if (checked != null) {
                        Box(
                            Modifier.heightIn(min = Sizes.touch)
                                .widthIn(min = Sizes.touch)
                                .pressable(
                                    onClick = { onToggleLine(item.line) },
                                    shape = RoundedCornerShape(Sizes.radiusSmall()),
                                    role = Role.Checkbox,
                                    onClickLabel = if (checked) "Mark not done" else "Mark done",
                                ),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The drawn box is smaller than its parent, which keeps a full
                            // Sizes.touch hit target around it.
                            Box(
                                Modifier.size(Spacing.tiny + Sizes.checkbox)
                                    .background(
                                        if (checked) AppTheme.current().success.copy(alpha = 0.25f) else AppTheme.current().surface,
                                        RoundedCornerShape(Sizes.radiusSmall()),
                                    )
                                    .border(
                                        Spacing.small,
                                        if (checked) AppTheme.current().success else AppTheme.current().outline,
                                        RoundedCornerShape(Sizes.radiusSmall()),
                                    ),
                                contentAlignment = Alignment.Center,
                            ) {
                                if (checked) {
                                    Components.Icon(
                                        RoundedIcons.getCheck(), null,
                                        tint = AppTheme.current().success,
                                        size = Sizes.checkbox - Spacing.tiny,
                                    )
                                }
                            }
                        }
                    } else {
                        Text(
                            if (block.ordered) "$n." else "•",
                            Modifier.width(Spacing.listMarker).padding(top = Spacing.nudge),
                            color = AppTheme.current().textSecondary,
                            style = AppTheme.current().typography.bodyLarge,
                        )
                    }
                    // Only a checked task is struck through and dimmed. Unchecked tasks and plain
                    // items keep the caller's color.
                    val done = checked == true
                    InlineBlock(
                        item.content, atts, onAtt,
                        AppTheme.current().typography.bodyLarge,
                        if (done) AppTheme.current().textSecondary else color,
                        Modifier.weight(1f).padding(top = if (checked != null) Spacing.medium else 0.dp),
                        strike = done,
                    )
                }
            }
        }
        is MdBlock.Table -> TableBlock(block, atts, onAtt)
    }
}

@Composable
private fun InlineBlock(
    inlines: List<MdInline>,
    atts: List<Attachment>,
    onAtt: (Attachment) -> Unit,
    style: TextStyle,
    color: Color,
    modifier: Modifier = Modifier,
    bold: Boolean = false,
    strike: Boolean = false,
) {
    // Attachment images stand on their own; the inlines between them
    // are grouped into text runs.
    val parts = remember(inlines) {
        // Parts hold either a List<MdInline> run or a standalone attachment MdInline.Image. Order
        // is kept, and empty runs are never added. For example, [Text a, Image(att), Text b]
        // becomes [[a], Image, [b]].
        val out = ArrayList<Any>()
        var run = ArrayList<MdInline>()
        for (inline in inlines) {
            // Images without an attachment id stay inside the run, and inlineString draws them as
            // links.
            if (inline is MdInline.Image && AttachmentRefs.idOf(inline.url) != null) {
                if (run.isNotEmpty()) {
                    out.add(run.toList())
                    run = ArrayList()
                }
                out.add(inline)
                continue
            }
            run.add(inline)
        }
        if (run.isNotEmpty()) {
            out.add(run.toList())
        }
        out
    }
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(Spacing.small)) {
        for (part in parts) {
            if (part is MdInline.Image) {
                // idOf is non-null here, because only images with an attachment id were split out
                // as standalone parts.
                AttImage(AttachmentRefs.idOf(part.url)!!, part.alt, atts, onAtt)
                continue
            }
            // The cast holds because parts contain only those two kinds of value.
            @Suppress("UNCHECKED_CAST")
            val run = part as List<MdInline>
            Text(inlineString(run, bold, strike), color = color, style = style)
        }
    }
}

@Composable
internal fun AttImage(id: String, alt: String, atts: List<Attachment>, onAtt: (Attachment) -> Unit) {
    // att is null when the id is not in the list. loadBitmap can then use only a file already on
    // disk.
    val att = atts.firstOrNull { it.id == id }
    // The load runs again when the id or the attachment size changes. Until it finishes, bmp stays
    // null.
    val bmp by produceState<ImageBitmap?>(null, id, att?.size) {
        value = withContext(Dispatchers.IO) { loadBitmap(id, 1600, att) }
    }
    val image = bmp
    // A null bitmap covers both a load in progress and a failed load. The text only tells whether
    // the attachment is known.
    if (image == null) {
        Box(
            Modifier.fillMaxWidth().heightIn(min = Sizes.base * 2).shapeIndication(RoundedCornerShape(Sizes.radiusMedium())),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                if (att == null) "Image not on this phone: " + (if (alt.isBlank()) id.take(8) else alt)
                else "Loading image",
                color = AppTheme.current().textSecondary,
                style = AppTheme.current().typography.bodyMedium,
            )
        }
    } else {
        Image(
            image,
            contentDescription = if (alt.isBlank()) "Image" else alt,
            modifier = Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(Sizes.radiusMedium()))
                .border(Spacing.small, AppTheme.current().outline, RoundedCornerShape(Sizes.radiusMedium()))
                .pressable(
                    onClick = { if (att != null) onAtt(att) },
                    shape = RoundedCornerShape(Sizes.radiusMedium()),
                    onClickLabel = "Zoom image",
                ),
            contentScale = ContentScale.FillWidth,
        )
    }
}

@Composable
fun ZoomDialog(att: Attachment, onDismiss: () -> Unit, onOpen: (() -> Unit)? = null) {
    // The zoom view decodes at up to 4096 px per side, where the inline preview uses 1600.
    val bmp by produceState<ImageBitmap?>(null, att.id) {
        value = withContext(Dispatchers.IO) { loadBitmap(att.id, 4096, att) }
    }
    // Gestures accumulate: each zoom multiplies scale and each pan adds to offset (zoomGesture
    // keeps the scale within 1 to 6 times).
    val scale = remember { mutableFloatStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }
    // Without the platform default width, the dialog can cover the whole screen.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(
            Modifier.fillMaxSize()
                .background(Color.Black)
                .pointerInput(Unit) { zoomGesture(scale, offset) },
            contentAlignment = Alignment.Center,
        ) {
            val image = bmp
            if (image == null) {
                Text(
                    "Loading image",
                    color = AppTheme.current().textSecondary,
                    style = AppTheme.current().typography.bodyMedium,
                )
            } else {
                Image(
                    image,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().graphicsLayer {
                        scaleX = scale.floatValue
                        scaleY = scale.floatValue
                        translationX = offset.value.x
                        translationY = offset.value.y
                    },
                    contentScale = ContentScale.Fit,
                )
            }
            // The buttons come after the image, so they draw on top and get taps first.
            Row(Modifier.align(Alignment.TopEnd)) {
                if (onOpen != null) {
                    TextButton(onClick = onOpen) { Text("Open") }
                }
                TextButton(onClick = onDismiss) { Text("Close") }
            }
        }
    }
}

/**
 * Blocking file and decode work; callers run this on Dispatchers.IO. A missing file is downloaded
 * only when att is known. The result is null if the download, the bounds read or the decode fails.
 */
suspend fun loadBitmap(id: String, maxSide: Int, att: Attachment?): ImageBitmap? {
    if (!AttachmentFiles.exists(id)) {
        if (att == null) return null
        if (!NotesEnv.download(att)) return null
    }
    val file = AttachmentFiles.file(id)
    // Read the size first so large images are decoded downsampled.
    val bounds = BitmapFactory.Options()
    // A bounds-only decode returns no bitmap but fills outWidth and outHeight. It reports a width
    // of 0 or less when the file cannot be read as an image.
    bounds.inJustDecodeBounds = true
    BitmapFactory.decodeFile(file.path, bounds)
    if (bounds.outWidth <= 0) return null
    val options = BitmapFactory.Options()
    // The sample size comes from the real dimensions and maxSide, so big images are never decoded
    // at full size.
    options.inSampleSize = ImagePlan.sampleSize(bounds.outWidth, bounds.outHeight, maxSide)
    return BitmapFactory.decodeFile(file.path, options)?.asImageBitmap()
}

@Composable
internal fun TableBlock(table: MdBlock.Table, atts: List<Attachment>, onAtt: (Attachment) -> Unit) {
    // Column count = widest row.
    val cols = maxOf(table.header.size, table.rows.maxOfOrNull { it.size } ?: 0)
    // Wide tables get fixed column widths and scroll sideways.
    val scroll = cols > 3
    val frame = Modifier.fillMaxWidth().shapeIndication(RoundedCornerShape(Sizes.radiusMedium()))
    Column(if (scroll) frame.horizontalScroll(rememberScrollState()).width(IntrinsicSize.Max) else frame) {
        (listOf(table.header) + table.rows).forEachIndexed { r, cells ->
            Row(Modifier.padding(horizontal = Spacing.small)) {
                for (c in 0 until cols) {
                    val cell = cells.getOrNull(c) ?: emptyList()
                    Text(
                        inlineString(cell, bold = r == 0),
                        (if (scroll) Modifier.width(Sizes.base * 2.5f) else Modifier.weight(1f))
                            .padding(horizontal = Spacing.tiny, vertical = Spacing.small),
                        color = AppTheme.current().textPrimary,
                        textAlign = when (table.aligns.getOrNull(c)) {
                            2 -> TextAlign.Center
                            3 -> TextAlign.End
                            else -> TextAlign.Start
                        },
                        style = if (r == 0) AppTheme.current().typography.labelMedium else AppTheme.current().typography.bodyMedium,
                    )
                }
            }
            // Rule directly under the header row.
            if (r == 0) {
                Box(Modifier.fillMaxWidth().height(Spacing.small).background(AppTheme.current().outline))
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CodeBlock(
    lang: String,
    text: String,
    wide: Boolean,
    bleed: Dp,
    onOpen: () -> Unit,
) {
    val clipboard = LocalClipboardManager.current
    val snack = LocalSnackHost.current
    val canonical = remember(lang) { Highlighter.canonical(lang) }
    val tokens = remember(lang, text) { Highlighter.tokenize(lang, text) }
    val highlighted = highlight(tokens)
    // The box grows by twice the bleed and shifts left by one bleed,
    // so it reaches past the margin on both sides.
    val bleedModifier = if (wide && bleed > 0.dp) {
        Modifier.layout { measurable, constraints ->
            val extra = (bleed * 2).roundToPx()
            val placeable = measurable.measure(
                constraints.copy(
                    minWidth = constraints.maxWidth + extra,
                    maxWidth = constraints.maxWidth + extra,
                )
            )
            layout(constraints.maxWidth, placeable.height) {
                placeable.place(-extra / 2, 0)
            }
        }
    } else {
        Modifier
    }
    // The bleed modifier sits before panel, so the panel background and shape cover the widened
    // box.
    Column(Modifier.fillMaxWidth().then(bleedModifier).shapeIndication(RoundedCornerShape(Sizes.radiusMedium()), true)) {
        Row(
            Modifier.fillMaxWidth().padding(start = Spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                canonical ?: if (lang.isBlank()) "code" else lang,
                Modifier.weight(1f),
                color = AppTheme.current().textSecondary,
                style = AppTheme.current().typography.labelSmall,
            )
            Row(
                Modifier.heightIn(min = Sizes.touch)
                    .pressable(
                        onClick = { copyText(clipboard, text, snack) },
                        shape = RoundedCornerShape(Sizes.radiusSmall()),
                        onClickLabel = "Copy code",
                    )
                    .padding(horizontal = Spacing.medium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("Copy", color = AppTheme.current().accent, style = AppTheme.current().typography.labelMedium)
            }
            Components.IconAction(
                onOpen,
                "Open this code full screen",
                tint = AppTheme.current().textSecondary,
                icon = Symbol.OpenFull.icon,
            )
        }
        val bodyModifier = Modifier.combinedClickable(onClick = onOpen, onLongClick = {})
        val bodyStyle = AppTheme.current().typography.bodyLarge.copy(fontFamily = FontFamily.Monospace)
        // Wide code keeps each line unbroken and scrolls sideways. Otherwise lines wrap to the box
        // width.
        if (wide) {
            // Wide code keeps its lines and scrolls sideways.
            Text(
                highlighted,
                bodyModifier.horizontalScroll(rememberScrollState())
                    .padding(start = Spacing.medium, end = Spacing.medium, bottom = Spacing.medium),
                softWrap = false,
                style = bodyStyle,
            )
        } else {
            Text(
                highlighted,
                bodyModifier.fillMaxWidth()
                    .padding(start = Spacing.medium, end = Spacing.medium, bottom = Spacing.medium),
                softWrap = true,
                style = bodyStyle,
            )
        }
    }
}

/** The tokens as one string, each run in its token colour; comments in italics. */
@Composable
internal fun highlight(tokens: List<Token>): AnnotatedString {
    // tokenColor reads the theme and is composable, so colors are resolved here rather than inside
    // buildAnnotatedString. They follow a theme change without tokenizing again.
    val colors = tokens.map { tokenColor(it.type) }
    return buildAnnotatedString {
        tokens.forEachIndexed { i, token ->
            withStyle(
                SpanStyle(
                    color = colors[i],
                    fontStyle = if (token.type == Tok.Comment) FontStyle.Italic else null,
                )
            ) {
                append(token.text)
            }
        }
    }
}

/** Puts [text] on the clipboard and says so. */
internal fun copyText(clipboard: ClipboardManager, text: String, snack: SnackHost) {
    clipboard.setText(AnnotatedString(text))
    snack.show("Code copied", null, null)
}

@Composable
private fun tokenColor(tok: Tok): Color = when (tok) {
    Tok.Keyword -> AppTheme.current().accent
    Tok.Type -> AppTheme.current().info
    Tok.Str -> AppTheme.current().success
    Tok.Num -> AppTheme.current().warning
    Tok.Comment -> AppTheme.current().textSecondary
    Tok.Func -> shade(AppTheme.current().info)
    Tok.Attr -> shade(AppTheme.current().warning)
    Tok.Tag -> AppTheme.current().accent
    Tok.Plain -> AppTheme.current().textPrimary
}

@Composable
private fun inlineString(
    inlines: List<MdInline>,
    bold: Boolean = false,
    strike: Boolean = false,
): AnnotatedString {
    // Theme values are read before buildAnnotatedString, whose builder lambda cannot call
    // composables.
    val codeBg = AppTheme.current().accent.copy(alpha = 0.16f)
    val linkColor = AppTheme.current().info
    var result = buildAnnotatedString {
        // Recursing lets nested spans stack, so bold inside italic gets both styles.
        fun go(items: List<MdInline>) {
            for (inline in items) {
                when (inline) {
                    is MdInline.Text -> append(inline.s)
                    MdInline.Break -> append("\n")
                    is MdInline.Bold -> withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { go(inline.c) }
                    is MdInline.Italic -> withStyle(SpanStyle(fontStyle = FontStyle.Italic)) { go(inline.c) }
                    is MdInline.Strike -> withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                        go(inline.c)
                    }
                    is MdInline.Code -> withStyle(SpanStyle(fontFamily = FontFamily.Monospace, background = codeBg)) {
                        // A space on each side lets the background extend past the code text.
                        append(" " + inline.s + " ")
                    }
                    is MdInline.Link -> withLink(
                        LinkAnnotation.Url(
                            inline.url,
                            TextLinkStyles(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)),
                            safeOpen,
                        )
                    ) {
                        go(inline.label)
                    }
                    // Attachment images are drawn by InlineBlock; any other image is a link.
                    is MdInline.Image -> if (AttachmentRefs.idOf(inline.url) == null) {
                        withLink(
                            LinkAnnotation.Url(
                                inline.url,
                                TextLinkStyles(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)),
                                safeOpen,
                            )
                        ) {
                            // With blank alt text, "image" is shown instead, so the link still has
                            // something to tap.
                            append(if (inline.alt.isBlank()) "image" else inline.alt)
                        }
                    } else {
                        // Table cells pass their inlines here directly, so an attachment image in
                        // a table shows only its alt text, which may be empty.
                        append(inline.alt)
                    }
                }
            }
        }
        go(inlines)
    }
    // Wrapping the finished string in one outer span keeps every inner span. The inner styles
    // merge over the outer bold or strike.
    if (bold || strike) {
        val base = result
        result = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    fontWeight = if (bold) FontWeight.Bold else null,
                    textDecoration = if (strike) TextDecoration.LineThrough else null,
                )
            ) {
                append(base)
            }
        }
    }
    return result
}
