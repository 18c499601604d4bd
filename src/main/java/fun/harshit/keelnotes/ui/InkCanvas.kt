/*
 * Runs a full-screen drawing dialog and renders its strokes to a PNG. InkEditor keeps the
 * committed strokes in an InkHistory and copies them into Compose state through sync() after every
 * change. Pointer gestures either collect points into a live list or edit a copy of the stroke
 * list for erasing, and the result goes to the history when the pointer lifts. drawStroke paints
 * strokes on screen with pixel widths. renderInkPng replays the same stroke data onto an Android
 * Bitmap, using the saved density and scale to turn dp widths into pixels. Stroke colour and width
 * are indices into inkPalette and inkWidthsDp, so both renderers clamp them.
 */
package `fun`.harshit.keelnotes.ui

import android.graphics.Bitmap
import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import `fun`.harshit.keelnotes.data.InkDoc
import `fun`.harshit.keelnotes.data.InkHistory
import `fun`.harshit.keelnotes.data.InkMath
import `fun`.harshit.keelnotes.data.InkPoint
import `fun`.harshit.keelnotes.data.InkStroke
import java.io.ByteArrayOutputStream
import kotlin.math.min
import app.ui.AppTheme
import app.ui.Components
import app.ui.CornerShapes
import app.ui.PhosphorIcons
import app.ui.RoundedIcons
import app.ui.Sizes
import app.ui.Spacing
import app.ui.Symbol
import app.ui.pressable

@Composable
fun InkEditor(
    initial: InkDoc?,
    onSave: (InkDoc, ByteArray, Pair<Int, Int>) -> Unit,
    onCancel: () -> Unit,
) {
    val density = LocalDensity.current
    val palette = inkPalette()
    // Converts the dp width presets to pixels for on-screen drawing; renderInkPng gets the raw dp
    // values and applies the saved density itself.
    val widthsPx = inkWidthsDp().map { with(density) { it.toPx() } }

    // Remembered so the history survives recomposition; it is seeded from initial only once, and
    // later changes to initial are ignored.
    val history = remember { InkHistory(initial?.strokes ?: emptyList()) }
    // The history itself is not observed by Compose, so every change to it must be followed by
    // sync() or the canvas and toolbar state go stale.
    var strokes by remember { mutableStateOf(history.strokes) }
    // Points of the stroke being drawn right now.
    val live = remember { mutableStateListOf<InkPoint>() }
    // Strokes shown while an erase drag is in progress, before it is committed.
    var erasing by remember { mutableStateOf<List<InkStroke>?>(null) }
    // Indices into the palette and width presets, starting at the first colour and the middle
    // width.
    var color by remember { mutableIntStateOf(0) }
    var width by remember { mutableIntStateOf(1) }
    var eraser by remember { mutableStateOf(false) }
    var penOnly by remember { mutableStateOf(false) }
    // Canvas size in pixels from onSizeChanged; Save does nothing while either side is 0.
    var size by remember { mutableStateOf(Pair(0, 0)) }
    // Palm rejection: once a stylus has been seen, fingers no longer draw.
    val stylusSeen = remember { BooleanArray(1) }
    // Ensures the fit-to-size rescale below runs at most once, so later resizes such as rotation
    // never scale the strokes again.
    var scaled by remember { mutableStateOf(false) }
    // Distance in pixels within which the eraser hits a stroke.
    val eraseRadius = with(density) { Spacing.lg.toPx() }

    fun sync() {
        strokes = history.strokes
    }

    // Tapping outside cannot dismiss the dialog and lose the drawing; a back press still calls
    // onCancel.
    Dialog(
        onDismissRequest = onCancel,
        properties = DialogProperties(
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.current().background)
                .windowInsetsPadding(WindowInsets.safeDrawing),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.md),
                horizontalArrangement = Arrangement.spacedBy(Spacing.sm),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Components.IconAction(
                    onClick = onCancel,
                    contentDescription = "Close without saving",
                    tint = AppTheme.current().textSecondary,
                    icon = RoundedIcons.getClose(),
                )
                Text(
                    "Draw",
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = Spacing.md),
                    style = AppTheme.current().typography.titleMedium,
                )
                // Falls back to the stock back arrow when the catalog has no "Back" icon.
                Components.IconAction(
                    onClick = {
                        history.undo()
                        sync()
                    },
                    contentDescription = "Undo",
                    enabled = history.canUndo,
                    tint = if (history.canUndo) AppTheme.current().textPrimary else AppTheme.current().textSecondary,
                    icon = PhosphorIcons.iconFor("Back") ?: Icons.AutoMirrored.Rounded.ArrowBack,
                )
                Components.IconAction(
                    onClick = {
                        history.redo()
                        sync()
                    },
                    contentDescription = "Redo",
                    enabled = history.canRedo,
                    tint = if (history.canRedo) AppTheme.current().textPrimary else AppTheme.current().textSecondary,
                    icon = Symbol.Redo.icon,
                )
                Components.IconAction(
                    onClick = { eraser = !eraser },
                    contentDescription = if (eraser) "Switch to pen" else "Switch to eraser",
                    tint = if (eraser) AppTheme.current().accent else AppTheme.current().textSecondary,
                    selected = eraser,
                    icon = Symbol.Eraser.icon,
                )
                // The enabled state follows the strokes state, but the click re-checks
                // history.strokes and the canvas size before building the doc.
                Components.Button(
                    "Save",
                    onClick = {
                        val (w, h) = size
                        if (!InkMath.isBlank(history.strokes) && w > 0 && h > 0) {
                            // Stores the canvas pixel size and display density with the strokes,
                            // so a renderer can rebuild pixel widths from the dp presets.
                            val doc = InkDoc(w, h, density.density, history.strokes)
                            // Passes the presets as plain dp numbers, not pixels, because
                            // renderInkPng multiplies them by doc.density and its own scale.
                            val (png, px) = renderInkPng(
                                doc,
                                palette,
                                inkWidthsDp().map { it.value },
                                AppTheme.current().background,
                            )
                            onSave(doc, png, px)
                        }
                    },
                    enabled = !InkMath.isBlank(strokes),
                )
            }

            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.md)
                    .background(AppTheme.current().surface, RoundedCornerShape(Sizes.radiusMedium()))
                    .border(Spacing.small, AppTheme.current().outline, RoundedCornerShape(Sizes.radiusMedium()))
                    .onSizeChanged {
                        size = Pair(it.width, it.height)
                        // On the first real size, a doc saved at another size is scaled to fit once.
                        if (!scaled && initial != null && initial.w > 0 && initial.h > 0 && it.width > 0) {
                            scaled = true
                            // Using the smaller ratio keeps the aspect ratio and fits both sides:
                            // a doc saved at 1000x2000 on an 800x1800 canvas gives k = min(0.8,
                            // 0.9) = 0.8. Pressure values are left as they were.
                            val k = min(it.width.toFloat() / initial.w, it.height.toFloat() / initial.h)
                            if (k != 1f) {
                                // Installs the whole scaled list through commit, the same call
                                // that stores an erase result.
                                history.commit(
                                    initial.strokes.map { s ->
                                        s.copy(points = s.points.map { p -> InkPoint(p.x * k, p.y * k, p.p) })
                                    },
                                )
                                sync()
                            }
                        }
                    }
                    .pointerInput(eraser, penOnly, color, width) {
                        awaitEachGesture {
                            // Starts a gesture even if another handler already consumed the down
                            // event.
                            val down = awaitFirstDown(requireUnconsumed = false)
                            var type = down.type
                            var id = down.id
                            if (type == PointerType.Stylus || type == PointerType.Eraser) {
                                stylusSeen[0] = true
                            }
                            // A finger is ignored in pen-only mode or once a stylus was seen;
                            // wait until everything is lifted.
                            if (type == PointerType.Touch && (penOnly || stylusSeen[0])) {
                                // Drains events until every pointer is up, so the ignored finger
                                // cannot start drawing partway through its touch.
                                do {
                                    val event = awaitPointerEvent()
                                } while (event.changes.any { it.pressed })
                                return@awaitEachGesture
                            }
                            // Erasing happens either through the toolbar toggle or through a
                            // stylus eraser tip. working starts as the history's list and is
                            // replaced by edited copies.
                            var erase = eraser || type == PointerType.Eraser
                            var working = history.strokes
                            live.clear()
                            erasing = null

                            // Finger input has no useful pressure, so it is drawn at full pressure
                            // 1f; stylus pressure is clamped by InkMath.
                            fun point(x: Float, y: Float, pressure: Float, pointerType: PointerType): InkPoint =
                                InkPoint(
                                    x,
                                    y,
                                    if (pointerType == PointerType.Touch) 1f else InkMath.clampPressure(pressure),
                                )

                            // In erase mode, each sample removes at most one stroke, the index
                            // returned by InkMath.hit, where a negative index means none. A new
                            // list is built each time, so history.strokes is never changed in
                            // place, and erasing shows the preview.
                            fun apply(x: Float, y: Float, pressure: Float, pointerType: PointerType) {
                                if (erase) {
                                    val hit = InkMath.hit(working, x, y, eraseRadius)
                                    if (hit >= 0) {
                                        val list = working.toMutableList()
                                        list.removeAt(hit)
                                        working = list
                                        erasing = list
                                    }
                                } else {
                                    live.add(point(x, y, pressure, pointerType))
                                }
                            }

                            // The down point is applied immediately, so a tap with no movement
                            // yields a one-point stroke, which is drawn as a dot.
                            apply(down.position.x, down.position.y, down.pressure, type)
                            down.consume()

                            while (true) {
                                val event = awaitPointerEvent()
                                val stylus = event.changes.firstOrNull {
                                    it.pressed && it.type == PointerType.Stylus
                                }
                                // A stylus landing during a finger stroke takes over; the finger was a palm.
                                if (stylus != null && type == PointerType.Touch) {
                                    stylusSeen[0] = true
                                    live.clear()
                                    id = stylus.id
                                    // After a takeover, erasing follows only the toggle again, and
                                    // any points or erase preview from the finger are discarded.
                                    erase = eraser
                                    working = history.strokes
                                    erasing = null
                                    type = PointerType.Stylus
                                }
                                // Only the tracked pointer is followed; other pointers are
                                // ignored.
                                val change = event.changes.firstOrNull { it.id == id }
                                // A lift, or the tracked pointer disappearing, ends the gesture.
                                // An erase is committed only if its list differs from the
                                // history's, and a pen stroke is added only if it has points.
                                if (change == null || !change.pressed) {
                                    if (erase) {
                                        if (working != history.strokes) {
                                            history.commit(working)
                                        }
                                        erasing = null
                                    } else if (live.isNotEmpty()) {
                                        // The stroke captures the current colour and width indices
                                        // and a copy of the live points.
                                        history.add(InkStroke(color, width, live.toList()))
                                        live.clear()
                                    }
                                    sync()
                                    return@awaitEachGesture
                                }
                                // Samples batched between frames are replayed for smoother lines,
                                // but each one uses the latest pressure rather than its own.
                                for (historical in change.historical) {
                                    apply(historical.position.x, historical.position.y, change.pressure, type)
                                }
                                apply(change.position.x, change.position.y, change.pressure, type)
                                change.consume()
                            }
                        }
                    },
            ) {
                // During an erase drag the preview list replaces the committed strokes; the live
                // stroke is painted last, on top.
                Canvas(modifier = Modifier.fillMaxSize()) {
                    for (stroke in erasing ?: strokes) {
                        drawStroke(stroke, palette, widthsPx)
                    }
                    if (live.isNotEmpty()) {
                        drawStroke(InkStroke(color, width, live.toList()), palette, widthsPx)
                    }
                }
                // The hint shows only when nothing is committed and nothing is being drawn.
                if (strokes.isEmpty() && live.isEmpty()) {
                    Text(
                        "Draw with a finger or a pen",
                        modifier = Modifier.align(Alignment.Center),
                        color = AppTheme.current().idle,
                        style = AppTheme.current().typography.bodyLarge,
                    )
                }
            }

            // The row scrolls, so the widths and the pen-only toggle stay in reach on a narrow
            // phone.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = Spacing.xs, vertical = Spacing.md),
                horizontalArrangement = Arrangement.spacedBy(Spacing.md),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Picking a colour also leaves eraser mode, so the next gesture draws with it.
                palette.forEachIndexed { index, swatch ->
                    Box(
                        modifier = Modifier
                            .size(Sizes.touch)
                            .pressable(
                                onClick = {
                                    color = index
                                    eraser = false
                                },
                                shape = CornerShapes.circle,
                                onClickLabel = "Colour ${index + 1}",
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        Box(
                            Modifier
                                .size(Spacing.md + Sizes.swatch)
                                .background(swatch, CornerShapes.circle)
                                .border(
                                    if (color == index && !eraser) Sizes.hairline else Spacing.small,
                                    if (color == index && !eraser) AppTheme.current().accent else AppTheme.current().outline,
                                    CornerShapes.circle,
                                ),
                        )
                    }
                }
                // An empty weighted box pushes the width presets and the pen-only toggle to the
                // right.
                Box(Modifier.weight(1f))
                inkWidthsDp().forEachIndexed { index, dp ->
                    Box(
                        modifier = Modifier
                            .size(Sizes.touch)
                            .pressable(
                                onClick = { width = index },
                                shape = CornerShapes.circle,
                                onClickLabel = "Width ${index + 1}",
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        Box(
                            Modifier
                                .size(Spacing.sm + dp * 2)
                                .background(
                                    if (width == index) AppTheme.current().accent else AppTheme.current().textSecondary,
                                    CornerShapes.circle,
                                ),
                        )
                    }
                }
                // Changing penOnly restarts the gesture handler through its pointerInput key.
                Components.Chip(
                    "Pen only",
                    selected = penOnly,
                    onClick = { penOnly = !penOnly },
                )
            }
        }
    }
}

/** Draws one stroke as pressure-weighted segments, or a dot for a single point. */
private fun DrawScope.drawStroke(s: InkStroke, palette: List<Color>, widthsPx: List<Float>) {
    // Out-of-range indices are clamped rather than crashing.
    val color = palette[s.color.coerceIn(0, palette.size - 1)]
    // The index is clamped to 0..2, the three entries that inkWidthsDp returns.
    val base = widthsPx[s.width.coerceIn(0, 2)]

    // A single point has no segment to draw, so it becomes a filled circle whose diameter is the
    // base width.
    if (s.points.size == 1) {
        drawCircle(
            color = color,
            radius = base / 2f,
            center = Offset(s.points[0].x, s.points[0].y),
        )
        return
    }

    // Each pair of neighbouring points is its own segment so the width can follow the average
    // pressure; for example, pressures 0.2 and 0.6 draw widthFor(base, 0.4). Round caps hide the
    // joins between segments.
    for (index in 0 until s.points.size - 1) {
        val a = s.points[index]
        val b = s.points[index + 1]
        drawLine(
            color = color,
            start = Offset(a.x, a.y),
            end = Offset(b.x, b.y),
            strokeWidth = InkMath.widthFor(base, (a.p + b.p) / 2f),
            cap = StrokeCap.Round,
        )
    }
}

/**
 * Stored strokes keep a position in this list, so reordering it changes the colours of saved
 * drawings.
 */
fun inkPalette(): List<Color> = listOf(
    AppTheme.current().textPrimary,
    AppTheme.current().accent,
    AppTheme.current().palette[7],
    AppTheme.current().info,
    AppTheme.current().warning,
    AppTheme.current().danger,
)

/** Preset stroke widths in dp. */
fun inkWidthsDp(): List<Dp> = listOf(Sizes.hairline, Spacing.sm, Spacing.md)

/** Renders [doc] to a PNG; returns the bytes and the pixel size. */
@JvmName("renderInkPng")
fun renderInkPng(
    doc: InkDoc,
    palette: List<Color>,
    widthsDp: List<Float>,
    background: Color,
): Pair<ByteArray, Pair<Int, Int>> {
    // InkMath.outputSize picks the bitmap size. The scale comes from the width ratio alone and is
    // applied to both axes, and coerceAtLeast(1) prevents division by zero when w is 0. For
    // example, doc.w 1080 with outW 2160 gives scale 2.
    val (outW, outH) = InkMath.outputSize(doc.w, doc.h)
    val scale = outW.toFloat() / doc.w.coerceAtLeast(1)
    val bitmap = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(bitmap)
    canvas.drawColor(background.toArgb())
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    paint.strokeCap = Paint.Cap.ROUND
    paint.style = Paint.Style.STROKE
    for (stroke in doc.strokes) {
        paint.color = palette[stroke.color.coerceIn(0, palette.size - 1)].toArgb()
        // Turns the dp preset into output pixels: density 2.5, a 4dp preset and scale 2 give 2.5 ×
        // 4 × 2 = 20 px.
        val base = doc.density * widthsDp[stroke.width.coerceIn(0, 2)] * scale
        if (stroke.points.size == 1) {
            // One Paint is shared across all strokes, so it switches to fill for the dot and back
            // to stroke before the next stroke.
            paint.style = Paint.Style.FILL
            canvas.drawCircle(stroke.points[0].x * scale, stroke.points[0].y * scale, base / 2f, paint)
            paint.style = Paint.Style.STROKE
            continue
        }
        for (index in 0 until stroke.points.size - 1) {
            val a = stroke.points[index]
            val b = stroke.points[index + 1]
            paint.strokeWidth = InkMath.widthFor(base, (a.p + b.p) / 2f)
            canvas.drawLine(a.x * scale, a.y * scale, b.x * scale, b.y * scale, paint)
        }
    }
    val stream = ByteArrayOutputStream()
    // PNG is lossless, so the quality argument has no effect. The pixel size is returned with the
    // bytes.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    return Pair(stream.toByteArray(), Pair(outW, outH))
}
