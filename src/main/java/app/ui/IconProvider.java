/*
 * Supplies one app-wide value per kind on each invoke. The values are small icons built by
 * RoundedIcons.buildIcon, font families that may fail to load, a name-to-IconSpec map over the
 * PhIcons entries, and a default ThemeSpec. The remaining kinds pass through to static getters of
 * NotesEnv, NoteStore, TopicStore and JsonElementSerializer. Each call builds or fetches its
 * result again, and every kind above 28 falls to the last getter.
 */
package app.ui;

import android.graphics.Typeface;

import fun.harshit.keelnotes.NotesEnv;
import fun.harshit.keelnotes.data.NoteStore;
import fun.harshit.keelnotes.data.TopicStore;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.json.JsonElementSerializer;

public final class IconProvider implements R1.a_2 {
    public final int kind;

    public IconProvider(int i) {
        this.kind = i;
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
                    // The second argument 0 is Typeface.NORMAL, so the rounded sans-serif family
                    // is requested in regular style and then wrapped in B.G and J0.N_2.
                    Typeface typeface = Typeface.create("sans-serif-rounded", 0);
                    B.G g = new B.G(8, typeface);
                    result = new J0.N_2(g);
                } catch (Throwable th) {
                    result = a.a_2.t(th);
                }
                // Only a result that is not an E1.n_2 is returned. Because of the cast, a non-null
                // result must be a J0.r_2.
                return (J0.r_2) (!(result instanceof E1.n_2) ? result : null);
            }
            case 8: {
                // All icon specs, keyed by their name
                IconSpec[] icons = new IconSpec[45];
                icons[0] = PhIcons.a;
                icons[1] = PhIcons.b;
                icons[2] = PhIcons.c;
                icons[3] = PhIcons.d;
                icons[4] = PhIcons.e;
                icons[5] = PhIcons.f;
                icons[6] = PhIcons.g;
                icons[7] = PhIcons.h;
                icons[8] = PhIcons.i;
                icons[9] = PhIcons.j;
                icons[10] = PhIcons.k;
                icons[11] = PhIcons.l;
                icons[12] = PhIcons.m;
                icons[13] = PhIcons.n;
                icons[14] = PhIcons.o;
                icons[15] = PhIcons.p;
                icons[16] = PhIcons.q;
                icons[17] = PhIcons.r;
                icons[18] = PhIcons.s;
                icons[19] = PhIcons.t;
                icons[20] = PhIcons.u;
                icons[21] = PhIcons.v;
                icons[22] = PhIcons.w;
                icons[23] = PhIcons.x;
                icons[24] = PhIcons.y;
                icons[25] = PhIcons.z;
                icons[26] = PhIcons.A;
                icons[27] = PhIcons.B;
                icons[28] = PhIcons.C;
                icons[29] = PhIcons.D;
                icons[30] = PhIcons.E;
                icons[31] = PhIcons.F;
                icons[32] = PhIcons.G;
                icons[33] = PhIcons.H;
                icons[34] = PhIcons.I;
                icons[35] = PhIcons.J;
                icons[36] = PhIcons.K;
                icons[37] = PhIcons.L;
                icons[38] = PhIcons.M;
                icons[39] = PhIcons.N;
                icons[40] = PhIcons.O;
                icons[41] = PhIcons.P;
                icons[42] = PhIcons.Q;
                icons[43] = PhIcons.R;
                icons[44] = PhIcons.S;
                // The 45 specs become an Iterable. The map is presized from F1.F.P applied to
                // F1.r_2.p0(iterable, 10), raised to at least 16.
                Iterable iterable = F1.q_2.j0(icons);
                int capacity = F1.F.P(F1.r_2.p0(iterable, 10));
                int initialCapacity = capacity < 16 ? 16 : capacity;
                Map map = new LinkedHashMap<>(initialCapacity);
                for (Object element : iterable) {
                    // LinkedHashMap keeps the array order. If two specs share a name, the later
                    // spec replaces the value, but the key keeps its first position.
                    map.put(((IconSpec) element).name, element);
                }
                return map;
            }
            case 9: {
                L.o1_2 local = LocalHolder.local;
                return LocalDefault.value;
            }
            case 10: {
                // Falls back to null when the font family cannot be created
                Object result;
                try {
                    // The fallback rule is the same as for kind 7: a result that is an E1.n_2
                    // becomes null. The 14 is passed to weightVariations unchanged.
                    result = FontVariationCache.weightVariations(14);
                } catch (Throwable th) {
                    result = a.a_2.t(th);
                }
                return (J0.r_2) (!(result instanceof E1.n_2) ? result : null);
            }
            case 11:
                // Builds a new ThemeSpec named "default" on every call. It has fixed colors,
                // corner values 4 to 28, spacing 4 to 32, unit scale factors, ShapeStyle.Full and
                // ThemeExtras.Default, and changing any argument changes what every caller of kind
                // 11 receives.
                return new ThemeSpec("default", true, e0.l0_2.d(4278979090L), e0.l0_2.d(4279570719L), e0.l0_2.d(4279965224L), e0.l0_2.d(4281083202L), e0.l0_2.d(4293782008L), e0.l0_2.d(4288320437L), e0.l0_2.d(4287267750L), e0.l0_2.d(4285228165L), e0.l0_2.d(4280951616L), e0.l0_2.d(4287331574L), e0.l0_2.d(4284173252L), e0.l0_2.d(4283096704L), e0.l0_2.d(4294472049L), e0.l0_2.d(4294288676L), e0.l0_2.d(4281908728L), F1.q_2.j0(new e0.B_2[]{new e0.B_2(e0.l0_2.d(4287331574L)), new e0.B_2(e0.l0_2.d(4281193663L)), new e0.B_2(e0.l0_2.d(4294668677L)), new e0.B_2(e0.l0_2.d(4281908728L)), new e0.B_2(e0.l0_2.d(4288931381L)), new e0.B_2(e0.l0_2.d(4294677052L)), new e0.B_2(e0.l0_2.d(4293425657L)), new e0.B_2(e0.l0_2.d(4294626325L))}), e0.l0_2.d(4280723098L), e0.l0_2.d(4293874512L), e0.B_2.c, new RoundedCornerValues(4, 8, 12, 16, 28, null), new SpacingValues(4, 8, 12, 16, 24, 32), new TextStyles(null, null, null, null, null, 1.0f, false), 1.0f, 0, false, false, ShapeStyle.Full, F1.q_2.j0(new e0.B_2[]{new e0.B_2(e0.l0_2.d(4278518794L)), new e0.B_2(e0.l0_2.d(4278913299L)), new e0.B_2(e0.l0_2.d(4279438628L))}), 1.0f, ThemeExtras.Default);
            case 12:
                // Kind 12 does no work and returns the E1.H_2.a value that the other invoke
                // methods here return after their side effects.
                return E1.H_2.a;
            case 13:
                // Kinds 13 through 29 each forward to one static getter and add nothing, so their
                // results depend entirely on those classes.
                return NotesEnv.c();
            case 14:
                return NotesEnv.h();
            case 15:
                return NotesEnv.l();
            case 16:
                return NotesEnv.g();
            case 17:
                return NotesEnv.o();
            case 18:
                return NotesEnv.e();
            case 19:
                return NotesEnv.i();
            case 20:
                return NotesEnv.f();
            case 21:
                return NotesEnv.a();
            case 22:
                return NotesEnv.k();
            case 23:
                return NoteStore.b();
            case 24:
                return NoteStore.a();
            case 25:
                return TopicStore.b();
            case 26:
                return TopicStore.a();
            case 27:
                return JsonElementSerializer.b();
            case 28:
                return JsonElementSerializer.c();
            default:
                return JsonElementSerializer.d();
        }
    }
}
