/*
 * Supplies icon vectors for the UI. Each getter first asks PhosphorIcons.iconFor by a short name
 * and returns any non-null result as is. Only when that is null does it build a 24x24 black-filled
 * vector from hard-coded path commands and keep it in a private static field, so later misses
 * reuse it. buildIcon instead parses SVG path strings on every call and returns a fresh vector,
 * filled or stroked. The static initializer wraps a series of providers in Lazy objects when the
 * class loads, keeping only two of them in public fields.
 */
package app.ui;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Rounded icons. Each getter first asks {@link PhosphorIcons} for a replacement
 * and otherwise builds the Material "Rounded" vector from its path data, caching
 * the result.
 */
public final class RoundedIcons {

    /**
     * Holds the lazy registered for IconProvider(2); every other registration in this block
     * discards its result.
     */
    public static final Lazy expandIcon;
    /**
     * Holds the lazy registered for ConstantProvider(20), the last registration in the block.
     */
    public static final Lazy forwardIcon;

    // The Rounded fallbacks, each built once.
    private static ImageVector checkIcon, chevronLeftIcon, chevronRightIcon, closeIcon, deleteIcon, searchIcon, shareIcon;

    static {
        // These registrations run once, in this order, when the class is first initialised, so
        // they finish before any getter below can run. ConstantProvider numbers are not sequential: 18
        // comes after 28, and 8 to 20 follow the IconProvider group.
        LazyKt.lazy(new ConstantProvider(7));
        LazyKt.lazy(new ConstantProvider(9));
        LazyKt.lazy(new ConstantProvider(21));
        LazyKt.lazy(new ConstantProvider(22));
        LazyKt.lazy(new ConstantProvider(23));
        LazyKt.lazy(new ConstantProvider(24));
        LazyKt.lazy(new ConstantProvider(25));
        LazyKt.lazy(new ConstantProvider(26));
        LazyKt.lazy(new ConstantProvider(27));
        LazyKt.lazy(new ConstantProvider(28));
        LazyKt.lazy(new ConstantProvider(18));
        LazyKt.lazy(new ConstantProvider(29));
        // LazyKt.lazy only wraps the provider and computes nothing until getValue() is called. The
        // Lazy objects not assigned to a field are dropped here, so nothing in this class ever
        // reads them.
        LazyKt.lazy(new IconProvider(0));
        LazyKt.lazy(new IconProvider(1));
        expandIcon = LazyKt.lazy(new IconProvider(2));
        LazyKt.lazy(new IconProvider(3));
        LazyKt.lazy(new IconProvider(4));
        LazyKt.lazy(new IconProvider(5));
        LazyKt.lazy(new IconProvider(6));
        LazyKt.lazy(new ConstantProvider(8));
        LazyKt.lazy(new ConstantProvider(10));
        LazyKt.lazy(new ConstantProvider(11));
        LazyKt.lazy(new ConstantProvider(12));
        LazyKt.lazy(new ConstantProvider(13));
        LazyKt.lazy(new ConstantProvider(14));
        LazyKt.lazy(new ConstantProvider(15));
        LazyKt.lazy(new ConstantProvider(16));
        LazyKt.lazy(new ConstantProvider(17));
        LazyKt.lazy(new ConstantProvider(19));
        forwardIcon = LazyKt.lazy(new ConstantProvider(20));
    }

    /**
     * A replacement from PhosphorIcons is returned without being stored, so PhosphorIcons is asked
     * again on every call. Only the Rounded fallback is built once and kept in checkIcon.
     */
    public static ImageVector getCheck() {
        // Lookup names are short keys such as Check, separate from the Rounded.Check name given to
        // the built vector.
        ImageVector icon = PhosphorIcons.iconFor("Check");
        if (icon == null) {
            icon = checkIcon;
            if (icon == null) {
                // All four sizes are 24, so path coordinates map one to one onto a 24-unit
                // viewport. The last argument is false here and true only in the two chevron
                // getters, whose names start with AutoMirrored.
                ImageVector.Builder builder = ComposeCalls.vectorBuilder("Rounded.Check", 24.0f, 24.0f, 24.0f, 24.0f, false);
                long black = ColorKt.Color(0xFF000000L);
                SolidColor brush = ComposeCalls.solid(black);
                PathBuilder pathBuilder = new PathBuilder();
                // Tracing the outline from (9, 16.17): down to (5.53, 12.7), then two relative
                // curves of 1.41 units round the short arm's tip to (4.12, 14.11). It runs down to
                // (8.3, 18.29), rounds to (9.71, 18.29), goes up the long arm to (20.29, 7.71),
                // rounds its tip to (18.88, 6.3), and returns to the start.
                pathBuilder.moveTo(9.0f, 16.17f);
                pathBuilder.lineTo(5.53f, 12.7f);
                pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                pathBuilder.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                pathBuilder.lineToRelative(4.18f, 4.18f);
                pathBuilder.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                pathBuilder.lineTo(20.29f, 7.71f);
                pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                pathBuilder.lineTo(9.0f, 16.17f);
                pathBuilder.close();
                // The brush goes in the slot that buildIcon uses for a fill, and null goes where
                // buildIcon passes its stroke brush, so the path is filled, not stroked. Every
                // getter repeats these same remaining arguments.
                ComposeCalls.addPath(builder, pathBuilder.getNodes(), 0, "", brush, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f);
                icon = builder.build();
                // The field is written only after build() returns, so if building throws, the
                // cache stays null and the next call on a PhosphorIcons miss builds again.
                checkIcon = icon;
            }
        }
        return icon;
    }

    /**
     * Looks up ChevronLeft but falls back to the KeyboardArrowLeft vector, cached in
     * chevronLeftIcon.
     */
    public static ImageVector getChevronLeft() {
        ImageVector icon = PhosphorIcons.iconFor("ChevronLeft");
        if (icon == null) {
            icon = chevronLeftIcon;
            if (icon == null) {
                ImageVector.Builder builder = ComposeCalls.vectorBuilder("AutoMirrored.Rounded.KeyboardArrowLeft", 24.0f, 24.0f, 24.0f, 24.0f, true);
                long black = ColorKt.Color(0xFF000000L);
                SolidColor brush = ComposeCalls.solid(black);
                PathBuilder pathBuilder = new PathBuilder();
                // Tracing from (14.71, 15.88): in to the tip at (10.83, 12), out to (14.71, 8.12),
                // and round to (13.3, 6.71). Then across to the outer tip, from (8.71, 11.3) to
                // (8.71, 12.71), down to (13.3, 17.3), and round twice back to (14.71, 15.88), so
                // close() joins the start to itself.
                pathBuilder.moveTo(14.71f, 15.88f);
                pathBuilder.lineTo(10.83f, 12.0f);
                pathBuilder.lineToRelative(3.88f, -3.88f);
                pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                pathBuilder.lineTo(8.71f, 11.3f);
                pathBuilder.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                pathBuilder.lineToRelative(4.59f, 4.59f);
                pathBuilder.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                pathBuilder.curveToRelative(0.38f, -0.39f, 0.39f, -1.03f, 0.0f, -1.42f);
                pathBuilder.close();
                ComposeCalls.addPath(builder, pathBuilder.getNodes(), 0, "", brush, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f);
                icon = builder.build();
                chevronLeftIcon = icon;
            }
        }
        return icon;
    }

    /**
     * Same pattern as getChevronLeft, with the fallback cached in chevronRightIcon.
     */
    public static ImageVector getChevronRight() {
        ImageVector icon = PhosphorIcons.iconFor("ChevronRight");
        if (icon == null) {
            icon = chevronRightIcon;
            if (icon == null) {
                ImageVector.Builder builder = ComposeCalls.vectorBuilder("AutoMirrored.Rounded.KeyboardArrowRight", 24.0f, 24.0f, 24.0f, 24.0f, true);
                long black = ColorKt.Color(0xFF000000L);
                SolidColor brush = ComposeCalls.solid(black);
                PathBuilder pathBuilder = new PathBuilder();
                // Each x here is 24 minus the matching x in getChevronLeft (9.29 against 14.71,
                // 13.17 against 10.83), so the shape is that chevron flipped horizontally. An
                // absolute lineTo to (9.29, 8.12) takes the place of the other's relative step and
                // reaches the same mirrored point.
                pathBuilder.moveTo(9.29f, 15.88f);
                pathBuilder.lineTo(13.17f, 12.0f);
                pathBuilder.lineTo(9.29f, 8.12f);
                pathBuilder.curveToRelative(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f);
                pathBuilder.curveToRelative(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f);
                pathBuilder.lineToRelative(4.59f, 4.59f);
                pathBuilder.curveToRelative(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f);
                pathBuilder.lineTo(10.7f, 17.3f);
                pathBuilder.curveToRelative(-0.39f, 0.39f, -1.02f, 0.39f, -1.41f, 0.0f);
                pathBuilder.curveToRelative(-0.38f, -0.39f, -0.39f, -1.03f, 0.0f, -1.42f);
                pathBuilder.close();
                ComposeCalls.addPath(builder, pathBuilder.getNodes(), 0, "", brush, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f);
                icon = builder.build();
                chevronRightIcon = icon;
            }
        }
        return icon;
    }

    /**
     * Same lookup and one-time fallback as getCheck, cached in closeIcon.
     */
    public static ImageVector getClose() {
        ImageVector icon = PhosphorIcons.iconFor("Close");
        if (icon == null) {
            icon = closeIcon;
            if (icon == null) {
                ImageVector.Builder builder = ComposeCalls.vectorBuilder("Rounded.Close", 24.0f, 24.0f, 24.0f, 24.0f, false);
                long black = ColorKt.Color(0xFF000000L);
                SolidColor brush = ComposeCalls.solid(black);
                PathBuilder pathBuilder = new PathBuilder();
                // The four inner corners of the cross lie 1.41 units from the centre (12, 12), at
                // (12, 10.59), (10.59, 12), (12, 13.41) and (13.41, 12). Each arm's tip is rounded
                // by relative curves, and the last curve ends at (18.3, 5.71), the start.
                pathBuilder.moveTo(18.3f, 5.71f);
                pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                pathBuilder.lineTo(12.0f, 10.59f);
                pathBuilder.lineTo(7.11f, 5.7f);
                pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                pathBuilder.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                pathBuilder.lineTo(10.59f, 12.0f);
                pathBuilder.lineTo(5.7f, 16.89f);
                pathBuilder.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
                pathBuilder.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                pathBuilder.lineTo(12.0f, 13.41f);
                pathBuilder.lineToRelative(4.89f, 4.89f);
                pathBuilder.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                pathBuilder.lineTo(13.41f, 12.0f);
                pathBuilder.lineToRelative(4.89f, -4.89f);
                pathBuilder.curveToRelative(0.38f, -0.38f, 0.38f, -1.02f, 0.0f, -1.4f);
                pathBuilder.close();
                ComposeCalls.addPath(builder, pathBuilder.getNodes(), 0, "", brush, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f);
                icon = builder.build();
                closeIcon = icon;
            }
        }
        return icon;
    }

    public static ImageVector getDelete() {
        ImageVector icon = PhosphorIcons.iconFor("Delete");
        if (icon == null) {
            icon = deleteIcon;
            if (icon == null) {
                ImageVector.Builder builder = ComposeCalls.vectorBuilder("Rounded.Delete", 24.0f, 24.0f, 24.0f, 24.0f, false);
                long black = ColorKt.Color(0xFF000000L);
                SolidColor brush = ComposeCalls.solid(black);
                PathBuilder pathBuilder = new PathBuilder();
                // The first subpath is the can: from (6, 19) a corner to (8, 21), across to (16,
                // 21), and a corner to (18, 19). The directly added VerticalTo(9) goes up to (18,
                // 9), then it rounds to (16, 7), runs across to (8, 7), rounds to (6, 9), and goes
                // down 10 back to (6, 19).
                pathBuilder.moveTo(6.0f, 19.0f);
                pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder.horizontalLineToRelative(8.0f);
                pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                // nodes is the builder's own list, not a copy, and this same list is passed to
                // addPath below. The direct add therefore sits between the builder calls on
                // either side, and moving it reorders the outline.
                List nodes = pathBuilder.getNodes();
                nodes.add(new PathNode.VerticalTo(9.0f));
                pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                pathBuilder.horizontalLineTo(8.0f);
                pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                pathBuilder.verticalLineToRelative(10.0f);
                pathBuilder.close();
                // The second subpath is the lid: a bar from y 4 to y 6 with ends rounded out to x
                // 5 and x 19. Its handle, between x 8.5 and x 15.5, rises to y 3 through diagonal
                // steps of 0.71.
                pathBuilder.moveTo(18.0f, 4.0f);
                pathBuilder.horizontalLineToRelative(-2.5f);
                pathBuilder.lineToRelative(-0.71f, -0.71f);
                pathBuilder.curveToRelative(-0.18f, -0.18f, -0.44f, -0.29f, -0.7f, -0.29f);
                pathBuilder.horizontalLineTo(9.91f);
                pathBuilder.curveToRelative(-0.26f, 0.0f, -0.52f, 0.11f, -0.7f, 0.29f);
                pathBuilder.lineTo(8.5f, 4.0f);
                pathBuilder.horizontalLineTo(6.0f);
                pathBuilder.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                pathBuilder.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                pathBuilder.horizontalLineToRelative(12.0f);
                pathBuilder.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                pathBuilder.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                pathBuilder.close();
                ComposeCalls.addPath(builder, nodes, 0, "", brush, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f);
                icon = builder.build();
                deleteIcon = icon;
            }
        }
        return icon;
    }

    public static ImageVector getSearch() {
        ImageVector icon = PhosphorIcons.iconFor("Search");
        if (icon == null) {
            icon = searchIcon;
            if (icon == null) {
                ImageVector.Builder builder = ComposeCalls.vectorBuilder("Rounded.Search", 24.0f, 24.0f, 24.0f, 24.0f, false);
                long black = ColorKt.Color(0xFF000000L);
                SolidColor brush = ComposeCalls.solid(black);
                PathBuilder pathBuilder = new PathBuilder();
                // The first subpath is the lens rim and handle. From (15.5, 14) a short step leads
                // to (14.43, 13.73), and five curves go round the rim through (10.32, 3.05),
                // (3.05, 10.32) and (8.39, 15.91). It then runs out along the handle to its
                // rounded end between (18.25, 19.75) and (19.74, 18.26) and back.
                pathBuilder.moveTo(15.5f, 14.0f);
                pathBuilder.horizontalLineToRelative(-0.79f);
                pathBuilder.lineToRelative(-0.28f, -0.27f);
                pathBuilder.curveToRelative(1.2f, -1.4f, 1.82f, -3.31f, 1.48f, -5.34f);
                pathBuilder.curveToRelative(-0.47f, -2.78f, -2.79f, -5.0f, -5.59f, -5.34f);
                pathBuilder.curveToRelative(-4.23f, -0.52f, -7.79f, 3.04f, -7.27f, 7.27f);
                pathBuilder.curveToRelative(0.34f, 2.8f, 2.56f, 5.12f, 5.34f, 5.59f);
                pathBuilder.curveToRelative(2.03f, 0.34f, 3.94f, -0.28f, 5.34f, -1.48f);
                pathBuilder.lineToRelative(0.27f, 0.28f);
                pathBuilder.verticalLineToRelative(0.79f);
                pathBuilder.lineToRelative(4.25f, 4.25f);
                pathBuilder.curveToRelative(0.41f, 0.41f, 1.08f, 0.41f, 1.49f, 0.0f);
                pathBuilder.curveToRelative(0.41f, -0.41f, 0.41f, -1.08f, 0.0f, -1.49f);
                pathBuilder.lineTo(15.5f, 14.0f);
                pathBuilder.close();
                // The second subpath is a circle of radius 4.5 centred on (9.5, 9.5): one absolute
                // curve to (5, 9.5), then three reflective curves through (9.5, 5) and (14, 9.5)
                // back to (9.5, 14).
                pathBuilder.moveTo(9.5f, 14.0f);
                // The four nodes added directly follow moveTo(9.5f, 14.0f) in the builder's list, in
                // this order, and end before the closing close() call.
                List nodes = pathBuilder.getNodes();
                nodes.add(new PathNode.CurveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f));
                nodes.add(new PathNode.ReflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f));
                nodes.add(new PathNode.ReflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f));
                nodes.add(new PathNode.ReflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f));
                pathBuilder.close();
                ComposeCalls.addPath(builder, nodes, 0, "", brush, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f);
                icon = builder.build();
                searchIcon = icon;
            }
        }
        return icon;
    }

    public static ImageVector getShare() {
        ImageVector icon = PhosphorIcons.iconFor("Share");
        if (icon == null) {
            icon = shareIcon;
            if (icon == null) {
                ImageVector.Builder builder = ComposeCalls.vectorBuilder("Rounded.Share", 24.0f, 24.0f, 24.0f, 24.0f, false);
                long black = ColorKt.Color(0xFF000000L);
                SolidColor brush = ComposeCalls.solid(black);
                PathBuilder pathBuilder = new PathBuilder();
                // The outline links three rounded ends. The first is centred at (18, 5) with
                // radius 3 and passes through (18, 8), (21, 5), (18, 2) and (15, 5). The second is
                // centred at (6, 12) with radius 3. The third is centred at (18, 19) with radius
                // 2.92 and ends back at (18, 16.08), where close() finds the start.
                pathBuilder.moveTo(18.0f, 16.08f);
                pathBuilder.curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
                // The straight runs from (16.04, 16.85) to (8.91, 12.7) and from (8.91, 11.3) to
                // (15.96, 7.19) are the two connecting bars. The curve and reflective curve
                // between them pass through (9, 12), the right edge of the left node.
                pathBuilder.lineTo(8.91f, 12.7f);
                pathBuilder.curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
                pathBuilder.reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f);
                pathBuilder.lineToRelative(7.05f, -4.11f);
                pathBuilder.curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
                pathBuilder.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                pathBuilder.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f);
                pathBuilder.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f);
                pathBuilder.curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
                pathBuilder.lineTo(8.04f, 9.81f);
                // Direct add into the builder's list, placed between lineTo(8.04f, 9.81f) and the next
                // builder call; keep it in this position.
                List nodes = pathBuilder.getNodes();
                nodes.add(new PathNode.CurveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f));
                pathBuilder.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                pathBuilder.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
                pathBuilder.curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
                pathBuilder.lineToRelative(7.12f, 4.16f);
                pathBuilder.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                pathBuilder.curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
                pathBuilder.reflectiveCurveToRelative(2.92f, -1.31f, 2.92f, -2.92f);
                pathBuilder.reflectiveCurveToRelative(-1.31f, -2.92f, -2.92f, -2.92f);
                pathBuilder.close();
                ComposeCalls.addPath(builder, nodes, 0, "", brush, 1.0f, null, 1.0f, 1.0f, 0, 2, 1.0f);
                icon = builder.build();
                shareIcon = icon;
            }
        }
        return icon;
    }

    /**
     * Builds a 24x24 icon from SVG path data, either filled or stroked, with an
     * optional second stroked path. Bits of {@code flags} mark parameters that
     * take their defaults (8: evenOdd, 0x10: strokeWidth, 0x20: secondaryPathData).
     */
    public static ImageVector buildIcon(String name, String pathData, boolean filled, boolean evenOdd, float strokeWidth, String secondaryPathData, int flags) {
        // Fill type 0 is used for every stroked path, and for a filled one unless the even-odd
        // choice below survives bit 8.
        int fillType = 0;
        // evenOdd only decides whether a filled path gets fill type 1, and bit 8 forces type 0.
        // For example, with filled and evenOdd both true, flags 0 gives type 1 and flags 8 gives
        // type 0.
        boolean evenOddFill = (flags & 8) != 0 ? false : evenOdd;
        // Bit 0x10 overrides whatever strokeWidth the caller passed, so 2.0 is used even when
        // another width was given.
        if ((flags & 0x10) != 0) {
            strokeWidth = 2.0f;
        }
        String secondary;
        // Bit 0x20 drops secondaryPathData, so no second path is added even when a string was
        // passed.
        if ((flags & 0x20) != 0) {
            secondary = null;
        } else {
            secondary = secondaryPathData;
        }
        ImageVector.Builder builder = ComposeCalls.vectorBuilder(name, 24.0f, 24.0f, 24.0f, 24.0f, false);
        // When filled is true, pathData is drawn as a black fill with no stroke. When it is false,
        // pathData is drawn as a black stroke of strokeWidth with no fill.
        if (filled) {
            // addPathNodes parses the SVG path string into PathNode entries, the same kind of list
            // the getters assemble by hand.
            List nodes = VectorKt.addPathNodes(pathData);
            if (evenOddFill) {
                fillType = 1;
            }
            long black = ColorKt.Color(0xFF000000L);
            // Compared with the stroked branch below, the brush moves to the fill slot and the
            // stroke slot is null. Stroke width is 0.0, and the two integer values after it are 0
            // and 0 rather than 1 and 1.
            ComposeCalls.addPath(builder, nodes, fillType, "", ComposeCalls.solid(black), 1.0f, null, 1.0f, 0.0f, 0, 0, 4.0f);
        } else {
            List pathInstructions = VectorKt.addPathNodes(pathData);
            long black = ColorKt.Color(0xFF000000L);
            SolidColor brush = ComposeCalls.solid(black);
            ComposeCalls.addPath(builder, pathInstructions, 0, "", null, 1.0f, brush, 1.0f, strokeWidth, 1, 1, 4.0f);
        }
        // The secondary path is always stroked, even when the main path is filled, so strokeWidth
        // still matters for filled icons. For example, flags 0x30 gives a single path, stroked at
        // 2.0 when not filled.
        if (secondary != null) {
            List secondaryNodes = VectorKt.addPathNodes(secondary);
            long black = ColorKt.Color(0xFF000000L);
            SolidColor brush = ComposeCalls.solid(black);
            // Uses the same argument list as the stroked main path, so the secondary path shares
            // its strokeWidth, including the 2.0 forced by bit 0x10.
            ComposeCalls.addPath(builder, secondaryNodes, 0, "", null, 1.0f, brush, 1.0f, strokeWidth, 1, 1, 4.0f);
        }
        // Nothing is cached here: each call parses the strings again and returns a new vector,
        // unlike the getters above.
        return builder.build();
    }
}
