package `fun`.harshit.keelnotes.ui

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import app.ui.AppTheme
import app.ui.Components.Icon
import app.ui.Sizes
import app.ui.Spacing
import app.ui.pressable
import `fun`.harshit.keelnotes.data.ATT_IMAGE
import `fun`.harshit.keelnotes.data.ATT_INK
import `fun`.harshit.keelnotes.data.Attachment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * CompositionLocal holding the suspend lambda [NoteThumb] uses to fetch a
 * thumbnail [ImageBitmap] for an attachment. The default loads it from
 * [ThumbCache] on the IO dispatcher.
 */
internal val LocalNoteThumb = compositionLocalOf<suspend (Attachment) -> ImageBitmap?> {
    { attachment -> withContext(Dispatchers.IO) { ThumbCache.load(attachment) } }
}

/**
 * Draws a full-width hairline in the theme's border color.
 */
@Composable
internal fun NoteHairline(modifier: Modifier = Modifier) {
    Box(modifier.fillMaxWidth().height(Spacing.small).background(AppTheme.current().outline))
}

/**
 * Thumbnail for an image/ink attachment, loaded once per attachment id
 * through [LocalNoteThumb]. Shows a glyph icon (image or ink, depending on
 * the attachment's kind) while no bitmap is available.
 */
@Composable
internal fun NoteThumb(att: Attachment, modifier: Modifier = Modifier) {
    val loader = LocalNoteThumb.current
    // Keyed on the attachment id only, so a new Attachment with the same id reuses the loaded
    // bitmap, and the loader in use when loading started is kept. The value stays null until the
    // loader returns.
    val bmp by produceState<ImageBitmap?>(null, att.id) { value = loader(att) }
    Box(
        modifier
            .clip(RoundedCornerShape(Sizes.radiusMedium()))
            .background(if (AppTheme.current().dark) AppTheme.current().surface else AppTheme.current().surfaceVariant)
            .border(Spacing.small, AppTheme.current().outline, RoundedCornerShape(Sizes.radiusMedium())),
        contentAlignment = Alignment.Center,
    ) {
        // A null bitmap, whether still loading or not found, shows the glyph instead. Any kind
        // other than "ink" gets the image icon.
        bmp?.let {
            Image(it, null, Modifier.matchParentSize(), contentScale = ContentScale.Crop)
        } ?: Icon(
            if (att.kind == ATT_INK) NotesIcons.ink else NotesIcons.image,
            null,
            tint = AppTheme.current().iconTint,
            size = Sizes.icon,
        )
    }
}

/**
 * A square tile button showing either an [icon] or a short [glyph] text.
 * [label] is the tile's accessible description. A [selected] tile is tinted
 * with the accent color; otherwise [filled] decides between a surface
 * background and a transparent one.
 */
@Composable
@JvmName("NoteTile")
internal fun NoteTile(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    glyph: String? = null,
    glyphStyle: TextStyle? = null,
    tint: Color = AppTheme.current().textPrimary,
    selected: Boolean = false,
    filled: Boolean = true,
    enabled: Boolean = true,
    size: Dp = Sizes.base,
) {
    // The host view is needed to fire haptic feedback from the click handler.
    val view = LocalView.current
    Box(
        modifier
            .size(size)
            .pressable(
                onClick = {
                    // Haptics stay on if the setting can't be read.
                    if (runCatching { AppTheme.current().extras.haptics }.getOrDefault(true)) {
                        view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                    }
                    // The click runs whether or not haptics fired, and always after the feedback
                    // call.
                    onClick()
                },
                enabled = enabled,
                shape = RoundedCornerShape(Sizes.radiusMedium()),
                role = Role.Button,
                onClickLabel = label,
                pressedScale = 0.92f,
            )
            .background(
                when {
                    // Selected takes priority over filled, so a selected tile is always
                    // accent-tinted whatever filled says.
                    selected -> AppTheme.current().accent.copy(alpha = .18f)
                    filled -> if (AppTheme.current().dark) AppTheme.current().surface else AppTheme.current().surfaceVariant
                    else -> Color.Transparent
                },
                RoundedCornerShape(Sizes.radiusMedium()),
            )
            .semantics(mergeDescendants = false) {
                contentDescription = label
                this.selected = selected
            },
        contentAlignment = Alignment.Center,
    ) {
        // Selection also overrides the caller's tint for the icon or glyph.
        val contentColor = if (selected) AppTheme.current().accent else tint
        // An icon wins over a glyph. With neither, the tile draws only its background.
        if (icon != null) {
            Icon(icon, null, tint = contentColor, size = Sizes.icon)
        } else if (glyph != null) {
            Text(
                glyph,
                color = contentColor,
                maxLines = 1,
                style = glyphStyle ?: AppTheme.current().typography.labelMedium.copy(fontWeight = FontWeight.Medium),
            )
        }
    }
}

/**
 * A thin circular progress arc over a full-circle track in the border color.
 * [progress] is a 0f..1f fraction; the arc starts at the top.
 */
@Composable
internal fun ProgressRing(
    progress: Float,
    modifier: Modifier = Modifier,
    size: Dp = Sizes.icon,
    color: Color = AppTheme.current().accent,
) {
    val track = AppTheme.current().outline
    val stroke = Sizes.hairline
    // The announced percent is truncated and not clamped: 0.999 reads "99 percent", 1.5 reads "150
    // percent".
    Canvas(
        modifier
            .size(size)
            .semantics { contentDescription = "${(progress * 100).toInt()} percent done" },
    ) {
        // For example, on a 24px canvas with a 2px stroke, the arc box is 22x22 at offset (1, 1).
        val strokePx = stroke.toPx()
        val half = strokePx / 2f
        // Inset the arc by half the stroke so it stays inside the bounds.
        val arcSize = Size(this.size.width - strokePx, this.size.height - strokePx)
        // Background track
        drawArc(
            color = track,
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = Offset(half, half),
            size = arcSize,
            style = Stroke(width = strokePx),
        )
        // Progress arc
        if (progress > 0f) {
            // The sweep is clamped to a full circle and runs clockwise from the top. For example,
            // 0.25 sweeps 90 degrees, ending at the right side.
            drawArc(
                color = color,
                startAngle = -90f,
                sweepAngle = progress.coerceIn(0f, 1f) * 360f,
                useCenter = false,
                topLeft = Offset(half, half),
                size = arcSize,
                style = Stroke(width = strokePx, cap = StrokeCap.Round),
            )
        }
    }
}

/**
 * Label-based styles that a caller can pass as NoteTile's glyphStyle. Bold replaces the default
 * Medium weight.
 */
@Composable
internal fun glyphBold(): TextStyle = AppTheme.current().typography.labelMedium.copy(fontWeight = FontWeight.Bold)

/**
 * Keeps the default Medium weight and adds italics.
 */
@Composable
internal fun glyphItalic(): TextStyle =
    AppTheme.current().typography.labelMedium.copy(fontWeight = FontWeight.Medium, fontStyle = FontStyle.Italic)

/**
 * Keeps the default Medium weight and adds a strikethrough line.
 */
@Composable
internal fun glyphStrike(): TextStyle =
    AppTheme.current().typography.labelMedium.copy(fontWeight = FontWeight.Medium, textDecoration = TextDecoration.LineThrough)

/**
 * The first attachment that can be shown as a thumbnail (image or ink), or null.
 */
internal fun thumbOf(atts: List<Attachment>): Attachment? =
    atts.firstOrNull { it.kind == ATT_IMAGE || it.kind == ATT_INK }
