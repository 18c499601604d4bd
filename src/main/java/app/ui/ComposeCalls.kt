/*
 * Java code reaches Compose APIs through these helpers, since those APIs take value-class
 * parameters. Colours cross as the packed Long behind Color.value, turned back into a Color by
 * reinterpreting the bits as ULong. Dp crosses as a plain Float given .dp, sp as the float bits of
 * a packed TextUnit, and Constraints and Offset as boxed Any that each helper casts back. Most
 * helpers unpack their arguments, make one Compose call and return the result, repacking any Color
 * they return. The helpers keep no shared state; animateColor and materialSnackbar must run inside
 * composition.
 */
@file:JvmName("ComposeCalls")

package app.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.Font as ResourceFont
import androidx.compose.ui.text.platform.SystemFont
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Compose calls for the Java copies in this package. Their compiled names carry a hash suffix (they
// take Color or Dp, value classes) that Java cannot spell; colours travel as their packed Long and
// dp as Float.

private fun c(color: Long) = Color(color.toULong())

/**
 * Keeps the red, green and blue channels and the colour space, replaces only alpha, then repacks
 * the result, so the returned Long feeds straight back into c.
 */
fun copy(color: Long, alpha: Float): Long = c(color).copy(alpha = alpha).value.toLong()

/**
 * Color equality compares the packed values, so two colours that match on screen but are packed in
 * different colour spaces count as unequal.
 */
fun same(a: Long, b: Long): Boolean = c(a) == c(b)

/**
 * A fraction of 0 gives start, 1 gives stop and 0.5 a colour partway between them, returned packed
 * like the inputs.
 */
fun lerp(start: Long, stop: Long, fraction: Float): Long = lerp(c(start), c(stop), fraction).value.toLong()

/**
 * Declaring the return type nullable forces Kotlin to box the Color, so Java gets an object it can
 * store in lists such as the gradient helpers take.
 */
fun box(color: Long): Color? = c(color)

/**
 * This undoes box; a null argument fails at the !! with a NullPointerException.
 */
@JvmName("argb")
fun argb(color: Color?): Long = color!!.value.toLong()

/**
 * All four corners get the same radius.
 */
fun roundedShape(radiusDp: Float): RoundedCornerShape = RoundedCornerShape(radiusDp.dp)

fun border(modifier: Modifier, widthDp: Float, color: Long, shape: Shape): Modifier =
    modifier.border(widthDp.dp, c(color), shape)

fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(c(color), shape)

/**
 * The ambient and spot shadow colours arrive packed; clip set to true also clips the content to
 * the shape.
 */
fun shadow(modifier: Modifier, elevationDp: Float, shape: Shape, clip: Boolean, ambient: Long, spot: Long): Modifier =
    modifier.shadow(elevationDp.dp, shape, clip, c(ambient), c(spot))

/**
 * A single-colour brush, the form addPath expects for fill and stroke.
 */
fun solid(color: Long): SolidColor = SolidColor(c(color))

/**
 * The width and height set the icon's default size in dp, while the viewport sets the coordinate
 * space of the path nodes; a 24 dp icon with a 24 viewport maps one unit to one dp. autoMirror
 * flips the drawing in right-to-left layouts.
 */
fun vectorBuilder(name: String, widthDp: Float, heightDp: Float, viewportWidth: Float, viewportHeight: Float, autoMirror: Boolean) =
    ImageVector.Builder(name, widthDp.dp, heightDp.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

/** ImageVector.Builder.addPath; fill type 0 non-zero, 1 even-odd; cap 0 butt, 1 round, 2 square; join 0 miter, 1 round, 2 bevel. */
fun addPath(
    builder: ImageVector.Builder, nodes: List<PathNode>, fillType: Int, name: String, fill: Brush?, fillAlpha: Float,
    stroke: Brush?, strokeAlpha: Float, strokeWidth: Float, cap: Int, join: Int, miter: Float,
): ImageVector.Builder = builder.addPath(
    nodes, if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero, name, fill, fillAlpha, stroke, strokeAlpha,
    strokeWidth, arrayOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
    arrayOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[join], miter,
)

/** The variable font FontVariationCache builds its families from (font/font_variation_cache.ttf). */
fun variableFont(weight: FontWeight, settings: FontVariation.Settings): Font =
    ResourceFont("font/font_variation_cache.ttf", weight, FontStyle.Normal, settings)

/**
 * Looks up an installed font by name through SystemFont, an experimental API, which is why the
 * opt-in annotation is needed.
 */
@OptIn(ExperimentalTextApi::class)
fun systemFontFamily(name: String): FontFamily = FontFamily(SystemFont(name))

fun cornerSize(dp: Float): CornerSize = CornerSize(dp.dp)

/** A TextStyle from packed sp TextUnits (TextUnitKt.pack with the Sp type). */
fun textStyle(fontSize: Long, weight: FontWeight, family: FontFamily?, letterSpacing: Long, lineHeight: Long): TextStyle =
    TextStyle(fontSize = sp(fontSize), fontWeight = weight, fontFamily = family, letterSpacing = sp(letterSpacing), lineHeight = sp(lineHeight))

/**
 * Keeps only the low 32 bits as the float value and drops the high unit bits, so any input is read
 * as sp. Low bits that encode 16f give 16.sp.
 */
private fun sp(packed: Long) = Float.fromBits(packed.toInt()).sp

/**
 * Both horizontal sides get horizontalDp, and both vertical sides get verticalDp.
 */
fun padding(modifier: Modifier, horizontalDp: Float, verticalDp: Float): Modifier =
    modifier.padding(horizontal = horizontalDp.dp, vertical = verticalDp.dp)

/**
 * Fills the whole size of the scope with the colour.
 */
fun drawRect(scope: DrawScope, color: Long) = scope.drawRect(c(color))

fun drawRect(scope: DrawScope, brush: Brush) = scope.drawRect(brush)

/**
 * Uses drawCircle's default centre, the middle of the scope, with the radius in px.
 */
fun drawCircle(scope: DrawScope, color: Long, radius: Float) = scope.drawCircle(c(color), radius)

/**
 * Uses the default start and end, so the gradient runs from the top to the bottom of the drawn
 * area.
 */
fun verticalGradient(colors: List<Color>): Brush = Brush.verticalGradient(colors)

/**
 * The centre and radius are in px within the area being drawn.
 */
fun radialGradient(colors: List<Color>, centerX: Float, centerY: Float, radius: Float): Brush =
    Brush.radialGradient(colors, Offset(centerX, centerY), radius)

fun border(modifier: Modifier, widthDp: Float, brush: Brush, shape: Shape): Modifier = modifier.border(widthDp.dp, brush, shape)

/**
 * With the default offsets, the gradient runs from the top-left corner to the bottom-right corner.
 */
fun linearGradient(colors: List<Color>): Brush = Brush.linearGradient(colors)

/**
 * The returned State moves toward the target colour along spec; label names the animation in
 * tooling.
 */
@Composable
fun animateColor(target: Long, spec: AnimationSpec<Color>, label: String): State<Color> =
    animateColorAsState(c(target), spec, label)

fun width(scope: DrawScope): Float = scope.size.width

fun height(scope: DrawScope): Float = scope.size.height

/**
 * Offscreen draws the layer into its own buffer first, so blend modes inside it affect only that
 * layer's content.
 */
fun offscreen(scope: GraphicsLayerScope) {
    scope.compositingStrategy = CompositingStrategy.Offscreen
}

fun height(modifier: Modifier, dp: Float): Modifier = modifier.height(dp.dp)

@Composable
fun materialSnackbar(data: SnackbarData, modifier: Modifier, shape: Shape, container: Long, content: Long, action: Long) =
    Snackbar(data, modifier, shape = shape, containerColor = c(container), contentColor = c(content), actionColor = c(action))

/**
 * Multiplies by the density's scale, so 8 dp at density 2.5 gives 20 px.
 */
fun toPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }

/** KeyboardOptions with [keyboardType] 9 (decimal) or 3 (number), the others at their defaults. */
fun keyboardOptions(keyboardType: Int): KeyboardOptions =
    KeyboardOptions(keyboardType = if (keyboardType == 9) KeyboardType.Decimal else KeyboardType.Number)

/**
 * Returned as Any so Java receives the Role already boxed.
 */
fun buttonRole(): Any = Role.Button

/**
 * maxWidth is read in dp as a plain Float.
 */
fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

/** Constraints travel boxed (as a layout block gets them) or as the packed Long a policy gets. */
fun hasBoundedWidth(constraints: Any): Boolean = (constraints as Constraints).hasBoundedWidth

/**
 * A non-Constraints argument fails the cast with a ClassCastException, as in the other boxed
 * overloads.
 */
fun minWidth(constraints: Any): Int = (constraints as Constraints).minWidth

fun maxWidth(constraints: Any): Int = (constraints as Constraints).maxWidth

/**
 * Rebuilds Constraints from the packed Long that a measure policy receives.
 */
fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

/**
 * Only the width bounds change; the height bounds carry over from the original.
 */
fun copyConstraints(constraints: Any, minWidth: Int, maxWidth: Int): Any =
    (constraints as Constraints).copy(minWidth = minWidth, maxWidth = maxWidth)

fun measure(measurable: Measurable, constraints: Any): Placeable = measurable.measure(constraints as Constraints)

fun measure(measurable: Measurable, constraints: Long): Placeable = measurable.measure(Constraints(constraints))

/** An arc [inset] from the edges, stroked [strokeWidth] px wide, with round or butt caps. */
fun drawArc(scope: DrawScope, color: Long, startAngle: Float, sweepAngle: Float, inset: Float, strokeWidth: Float, round: Boolean) =
    scope.drawArc(
        c(color), startAngle, sweepAngle, false, Offset(inset, inset),
        Size(scope.size.width - 2 * inset, scope.size.height - 2 * inset),
        style = Stroke(strokeWidth, cap = if (round) StrokeCap.Round else StrokeCap.Butt),
    )

/** Offsets travel boxed, as a gesture hands them on or a MutableState holds them. */
fun offsetX(offset: Any): Float = (offset as Offset).x

fun offsetY(offset: Any): Float = (offset as Offset).y

/**
 * Adds component by component, so (3, 4) plus (1, -2) gives (4, 2), which is then boxed again.
 */
fun offsetPlus(offset: Any, other: Any): Any = (offset as Offset) + (other as Offset)

/**
 * Offset.Zero comes back boxed, so it can be a starting value for offsetPlus.
 */
fun offsetZero(): Any = Offset.Zero
