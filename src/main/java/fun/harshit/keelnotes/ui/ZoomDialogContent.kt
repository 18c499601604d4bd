/*
 * Shows an attachment image full screen over a nearly opaque surface, with pinch zoom, pan, and
 * edit and close controls. The caller owns the bmp, scale and offset state objects. zoomGesture
 * writes scale and offset from touch input, and graphicsLayer reads them to place the image, so
 * both work on the same objects. A centred "Loading" text stands in until bmp holds a bitmap. The
 * Edit button appears only when onEdit is non-null.
 */
package `fun`.harshit.keelnotes.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.AppTheme
import app.ui.ButtonStyle
import app.ui.Components
import app.ui.PhosphorIcons
import app.ui.RoundedIcons
import app.ui.Sizes
import `fun`.harshit.keelnotes.data.Attachment

/**
 * Loads at most 2400 px per side, more than the inline preview's 1600, because the image fills the
 * screen and can zoom up to six times. The live ZoomDialog does not use this; it loads at 4096.
 */
private suspend fun loadZoomBitmap(attachment: Attachment): ImageBitmap? =
    loadBitmap(attachment.id, 2400, attachment)

/**
 * Built on first access and then reused. It is drawn only when PhosphorIcons.iconFor("Edit")
 * returns null. Both subpaths are closed.
 */
private val editIconVector: ImageVector by lazy {
    val path = PathBuilder().apply {
        moveTo(3.0f, 17.46f)
        verticalLineToRelative(3.04f)
        curveToRelative(0.0f, 0.28f, 0.22f, 0.5f, 0.5f, 0.5f)
        horizontalLineToRelative(3.04f)
        curveToRelative(0.13f, 0.0f, 0.26f, -0.05f, 0.35f, -0.15f)
        lineTo(17.81f, 9.94f)
        lineToRelative(-3.75f, -3.75f)
        lineTo(3.15f, 17.1f)
        curveToRelative(-0.1f, 0.1f, -0.15f, 0.22f, -0.15f, 0.36f)
        close()
        moveTo(20.71f, 7.04f)
        curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
        lineToRelative(-2.34f, -2.34f)
        curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
        lineToRelative(-1.83f, 1.83f)
        lineToRelative(3.75f, 3.75f)
        lineToRelative(1.83f, -1.83f)
        close()
    }.nodes
    // The viewport is 24 by 24 on a 24 dp size, so path units equal dp. Fill is solid black, and
    // because stroke is null the stroke settings have no visible effect.
    ImageVector.Builder(
        name = "Rounded.Edit",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = false,
    ).addPath(
        pathData = path,
        pathFillType = PathFillType.NonZero,
        name = "",
        fill = SolidColor(Color.Black),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 1.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Bevel,
        strokeLineMiter = 1.0f,
    ).build()
}

/**
 * Takes state holders rather than plain values, so the gesture handler and the layer share live
 * scale and offset without this function passing new values down.
 */
@Composable
private fun zoomDialogContent(
    attachment: Attachment,
    bmp: State<ImageBitmap?>,
    scale: MutableFloatState,
    offset: MutableState<Offset>,
    onEdit: (() -> Unit)?,
    onDismiss: () -> Unit,
) {
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(AppTheme.current().surface.copy(alpha = 0.96f)),
    ) {
        // Reading bmp.value here makes this recompose once the bitmap arrives. While it is null,
        // let is skipped and the elvis branch shows the Loading text.
        bmp.value?.let { imageBitmap ->
            val imageDesc = attachment.name.ifBlank { "Image" }
            // The description falls back to "Image" for an empty or whitespace-only name.
            // ContentScale.Fit keeps the whole image visible at scale 1. The pointerInput key Unit
            // keeps one gesture coroutine alive across recompositions.
            Image(
                bitmap = imageBitmap,
                contentDescription = imageDesc,
                modifier =
                    Modifier
                        .fillMaxSize()
                        .pointerInput(Unit) { zoomGesture(scale, offset) }
                        .graphicsLayer {
                            // These state reads happen inside the layer block, so zoom and pan
                            // changes update the layer without recomposing. With the default
                            // centre origin, scale 2 doubles the image about its middle, and
                            // offset then shifts it in pixels.
                            scaleX = scale.floatValue
                            scaleY = scale.floatValue
                            translationX = offset.value.x
                            translationY = offset.value.y
                        },
                contentScale = ContentScale.Fit,
            )
        } ?: Text(
            "Loading",
            modifier = Modifier.align(Alignment.Center),
            color = AppTheme.current().textPrimary,
            style = AppTheme.current().typography.bodySmall,
        )
        // Edit and close controls in the top-end corner
        Row(
            modifier = Modifier.align(Alignment.TopEnd).padding(Sizes.paddingLarge()),
            horizontalArrangement = Arrangement.spacedBy(Sizes.paddingMedium()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (onEdit != null) {
                // The icon uses the PhosphorIcons entry when there is one, otherwise
                // editIconVector.
                Components.Button(
                    text = "Edit drawing",
                    onClick = onEdit,
                    style = ButtonStyle.Tonal,
                    icon = PhosphorIcons.iconFor("Edit") ?: editIconVector,
                )
            }
            // Close is a ToggleRow held at checked = true. Its change callback is onDismiss, and
            // nothing here hides the dialog itself.
            Components.ToggleRow(
                checked = true,
                onCheckedChange = onDismiss,
                text = "Close",
                icon = RoundedIcons.getClose(),
            )
        }
    }
}
