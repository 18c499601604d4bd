/*
 * Supplies one app-wide value per kind on each invoke. The values are small icons built by
 * RoundedIcons.buildIcon, font families that may fail to load, a name-to-IconSpec map over the
 * PhIcons entries, and a default ThemeSpec. Each call builds its result again.
 */
package app.ui;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontFamily;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class IconProvider implements Function0 {
    public final int kind;

    public IconProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0, 5 and 6 pass true as the third argument. Only kind 0 passes a second
                // path string and a trailing 24 instead of 56.
                return RoundedIcons.buildIcon("DsMic", "M12 14a3 3 0 0 0 3-3V6a3 3 0 0 0-6 0v5a3 3 0 0 0 3 3z", true, false, 0.0f, "M7 11a5 5 0 0 0 10 0 M12 16v4 M9 20h6", 24);
            case 1:
                return RoundedIcons.buildIcon("DsClock", "M12 3a9 9 0 1 0 0.01 0z M12 7v5l3 2", false, false, 0.0f, null, 56);
            case 2:
                return RoundedIcons.buildIcon("DsExpand", "M14 4h6v6 M10 20H4v-6 M20 4l-6.5 6.5 M4 20l6.5-6.5", false, false, 0.0f, null, 56);
            case 3:
                return RoundedIcons.buildIcon("DsRemove", "M6 12h12", false, false, 0.0f, null, 56);
            case 4:
                return RoundedIcons.buildIcon("DsSnooze", "M12 4a8 8 0 1 0 0.01 0z M12 8v4l2.5 1.5", false, false, 0.0f, null, 56);
            case 5:
                return RoundedIcons.buildIcon("DsSkipNext", "M6 6l8.5 6L6 18z M16 6h2.5v12H16z", true, false, 0.0f, null, 56);
            case 6:
                return RoundedIcons.buildIcon("DsSkipPrev", "M18 6l-8.5 6L18 18z M5.5 6H8v12H5.5z", true, false, 0.0f, null, 56);
            case 7: {
                // Falls back to null when the font family cannot be created
                Object result;
                try {
                    // The rounded sans-serif system family, regular style.
                    result = ComposeCalls.systemFontFamily("sans-serif-rounded");
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                // Only a result that is not a failure is returned. Because of the cast, a non-null
                // result must be a FontFamily.
                return (FontFamily) (!(result instanceof Result.Failure) ? result : null);
            }
            case 8: {
                // All icon specs, keyed by their name
                IconSpec[] icons = new IconSpec[45];
                icons[0] = PhIcons.magnifyingGlass;
                icons[1] = PhIcons.gear;
                icons[2] = PhIcons.arrowClockwise;
                icons[3] = PhIcons.dotsThree;
                icons[4] = PhIcons.list;
                icons[5] = PhIcons.plus;
                icons[6] = PhIcons.x;
                icons[7] = PhIcons.caretLeft;
                icons[8] = PhIcons.check;
                icons[9] = PhIcons.pencilSimple;
                icons[10] = PhIcons.trash;
                icons[11] = PhIcons.shareNetwork;
                icons[12] = PhIcons.paperPlaneTilt;
                icons[13] = PhIcons.lock;
                icons[14] = PhIcons.bell;
                icons[15] = PhIcons.info;
                icons[16] = PhIcons.warningCircle;
                icons[17] = PhIcons.user;
                icons[18] = PhIcons.star;
                icons[19] = PhIcons.calendarBlank;
                icons[20] = PhIcons.caretDown;
                icons[21] = PhIcons.caretRight;
                icons[22] = PhIcons.house;
                icons[23] = PhIcons.bookOpen;
                icons[24] = PhIcons.chartLineUp;
                icons[25] = PhIcons.microphone;
                icons[26] = PhIcons.clock;
                icons[27] = PhIcons.minus;
                icons[28] = PhIcons.bookmarkSimple;
                icons[29] = PhIcons.placeholder30;
                icons[30] = PhIcons.placeholder31;
                icons[31] = PhIcons.placeholder32;
                icons[32] = PhIcons.placeholder33;
                icons[33] = PhIcons.placeholder34;
                icons[34] = PhIcons.placeholder35;
                icons[35] = PhIcons.placeholder36;
                icons[36] = PhIcons.placeholder37;
                icons[37] = PhIcons.placeholder38;
                icons[38] = PhIcons.placeholder39;
                icons[39] = PhIcons.placeholder40;
                icons[40] = PhIcons.placeholder41;
                icons[41] = PhIcons.placeholder42;
                icons[42] = PhIcons.placeholder43;
                icons[43] = PhIcons.placeholder44;
                icons[44] = PhIcons.placeholder45;
                // The 45 specs become an Iterable. The map is presized from mapCapacity applied to
                // collectionSizeOrDefault(iterable, 10), raised to at least 16.
                Iterable iterable = ArraysKt.asList(icons);
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                int initialCapacity = capacity < 16 ? 16 : capacity;
                Map map = new LinkedHashMap<>(initialCapacity);
                for (Object element : iterable) {
                    // LinkedHashMap keeps the array order. If two specs share a name, the later
                    // spec replaces the value, but the key keeps its first position.
                    map.put(((IconSpec) element).name, element);
                }
                return map;
            }
            case 10: {
                // Falls back to null when the font family cannot be created
                Object result;
                try {
                    // The fallback rule is the same as for kind 7: a failure becomes null. The 14
                    // is passed to weightVariations unchanged.
                    result = FontVariationCache.weightVariations(14);
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                return (FontFamily) (!(result instanceof Result.Failure) ? result : null);
            }
            case 11:
                // Builds a new ThemeSpec named "default" on every call. It has fixed colors,
                // corner values 4 to 28, spacing 4 to 32, unit scale factors, ShapeStyle.Full and
                // ThemeExtras.Default, and changing any argument changes what every caller of kind
                // 11 receives. The five font families are the platform default.
                return ThemeSpec.create("default", true, ColorKt.Color(4278979090L), ColorKt.Color(4279570719L), ColorKt.Color(4279965224L), ColorKt.Color(4281083202L), ColorKt.Color(4293782008L), ColorKt.Color(4288320437L), ColorKt.Color(4287267750L), ColorKt.Color(4285228165L), ColorKt.Color(4280951616L), ColorKt.Color(4287331574L), ColorKt.Color(4284173252L), ColorKt.Color(4283096704L), ColorKt.Color(4294472049L), ColorKt.Color(4294288676L), ColorKt.Color(4281908728L), ArraysKt.asList(new Color[]{ComposeCalls.box(ColorKt.Color(4287331574L)), ComposeCalls.box(ColorKt.Color(4281193663L)), ComposeCalls.box(ColorKt.Color(4294668677L)), ComposeCalls.box(ColorKt.Color(4281908728L)), ComposeCalls.box(ColorKt.Color(4288931381L)), ComposeCalls.box(ColorKt.Color(4294677052L)), ComposeCalls.box(ColorKt.Color(4293425657L)), ComposeCalls.box(ColorKt.Color(4294626325L))}), ColorKt.Color(4280723098L), ColorKt.Color(4293874512L), ColorKt.Color(0xFFFFFFFFL), new RoundedCornerValues(4, 8, 12, 16, 28, null), new SpacingValues(4, 8, 12, 16, 24, 32), new TextStyles(FontFamily.Companion.getDefault(), FontFamily.Companion.getDefault(), FontFamily.Companion.getDefault(), FontFamily.Companion.getDefault(), FontFamily.Companion.getDefault(), 1.0f, false), 1.0f, 0, false, false, BackgroundStyle.Full, ArraysKt.asList(new Color[]{ComposeCalls.box(ColorKt.Color(4278518794L)), ComposeCalls.box(ColorKt.Color(4278913299L)), ComposeCalls.box(ColorKt.Color(4279438628L))}), 1.0f, ThemeExtras.Default);
            default:
                // Kinds 9, 12 and above do no work and return Unit, what the other invoke methods
                // here return after their side effects.
                return Unit.INSTANCE;
        }
    }
}
