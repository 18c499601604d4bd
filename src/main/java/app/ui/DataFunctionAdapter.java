package app.ui;

import fun.harshit.keelnotes.data.Attachment;
import fun.harshit.keelnotes.data.AttachmentRefs;
import fun.harshit.keelnotes.data.Markdown;
import fun.harshit.keelnotes.data.MdEdit;
import fun.harshit.keelnotes.data.MdInline;
import fun.harshit.keelnotes.data.Note;
import fun.harshit.keelnotes.data.NoteCodec;
import fun.harshit.keelnotes.data.NotesKt;
import fun.harshit.keelnotes.data.Paste;

import kotlinx.serialization.json.JsonBuilder;

/**
 * One function object for many unrelated one-argument lambdas. Each instance must be built with
 * the caseId whose cast matches the argument it will receive, or the cast throws
 * ClassCastException.
 */
public final class DataFunctionAdapter implements R1.c_2 {
    public final int caseId;

    public DataFunctionAdapter(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object arg0) {
        E1.H_2 unit = E1.H_2.a;
        // Ids outside 0 to 28 are not rejected. They fall through to the image replacement, so a
        // wrong id shows up as a cast failure there.
        switch (caseId) {
            case 0: {
                m.l_2 it = (m.l_2) arg0;
                n.A_2 easing = MotionSpecs.easing;
                m.M_2 enter = m.F.b(MotionSpecs.tween(200), 2);
                m.P_2 exit = m.F.c(MotionSpecs.tween(120), 2);
                return new m.z_2(enter, exit);
            }
            case 1: {
                e0.n0_2 layout = (e0.n0_2) (e0.O_2) arg0;
                // Both values scale with layout.c(). For c() = 2, o gets 20 and q gets -8.
                layout.o(layout.c() * 10);
                layout.q(-(layout.c() * 4));
                return unit;
            }
            case 2: {
                C0.A_2 it = (C0.A_2) arg0;
                C0.y_2.e(it, "Clear");
                return unit;
            }
            case 3: {
                C0.A_2 headingSemantics = (C0.A_2) arg0;
                C0.y_2.d(headingSemantics);
                return unit;
            }
            case 4: {
                C0.A_2 headingSemantics = (C0.A_2) arg0;
                C0.y_2.d(headingSemantics);
                return unit;
            }
            case 5: {
                C0.A_2 it = (C0.A_2) arg0;
                return unit;
            }
            case 6: {
                e0.O_2 layout = (e0.O_2) arg0;
                ((e0.n0_2) layout).f(1);
                return unit;
            }
            case 7: {
                C0.A_2 headingSemantics = (C0.A_2) arg0;
                C0.y_2.d(headingSemantics);
                return unit;
            }
            case 8: {
                // Background fill plus three radial glows for the full background style.
                g0.f_2 $this$drawBehind = (g0.f_2) arg0;
                ThemeColors theme = AppTheme.current();
                // Nothing is drawn unless the style is Full and the clarity theme is off.
                if (theme.backgroundStyle == BackgroundStyle.Full && !ActionMenus.isClarityTheme()) {
                    float w = d0.k_2.d($this$drawBehind.e());
                    float h = d0.k_2.b($this$drawBehind.e());
                    e0.s_2 brush = e0.t_2.Companion;
                    // The base fill is drawn first, so the three glows layer over it. Keep this
                    // order.
                    g0.f_2.x0($this$drawBehind, e0.s_2.d(brush, theme.backgroundColors), 0L, 0L, 0.0f, null, 0, 126);
                    // Glow centres and radii are fractions of the draw size. On a 1000×2000 area
                    // this glow sits at (150, 100) with radius 900. Its alpha scales with
                    // glowAlpha: at 1.0 it is 0.26.
                    g0.f_2.x0($this$drawBehind, e0.s_2.c(brush, F1.q_2.j0(new e0.B_2[]{new e0.B_2(e0.B_2.b(theme.primary, 0.26f * theme.glowAlpha)), new e0.B_2(e0.B_2.f)}), U.c_2.h(0.15f * w, 0.05f * h), 0.9f * w), 0L, 0L, 0.0f, null, 0, 126);
                    g0.f_2.x0($this$drawBehind, e0.s_2.c(brush, F1.q_2.j0(new e0.B_2[]{new e0.B_2(e0.B_2.b(theme.secondary, 0.12f * theme.glowAlpha)), new e0.B_2(e0.B_2.f)}), U.c_2.h(0.95f * w, 0.45f * h), 0.8f * w), 0L, 0L, 0.0f, null, 0, 126);
                    // palette.get(6) needs at least seven palette entries, or it throws
                    // IndexOutOfBoundsException.
                    g0.f_2.x0($this$drawBehind, e0.s_2.c(brush, F1.q_2.j0(new e0.B_2[]{new e0.B_2(e0.B_2.b(((e0.B_2) theme.palette.get(6)).a, 0.13f * theme.glowAlpha)), new e0.B_2(e0.B_2.f)}), U.c_2.h(0.3f * w, 0.95f * h), 0.85f * w), 0L, 0L, 0.0f, null, 0, 126);
                }
                return unit;
            }
            case 9: {
                I1.g_2 it = (I1.g_2) arg0;
                // Returns null instead of throwing when the argument is not a c2.s_2.
                return it instanceof c2.s_2 ? (c2.s_2) it : null;
            }
            case 10: {
                Z1.k_2 it = (Z1.k_2) arg0;
                // From here on each case forwards to a data-layer helper. The cast must match that
                // helper's parameter type.
                return AttachmentRefs.refFromMatch(it);
            }
            case 11: {
                MdInline it = (MdInline) arg0;
                return Markdown.inlineText(it);
            }
            case 12: {
                Z1.k_2 it = (Z1.k_2) arg0;
                return MdEdit.editFromMatch(it);
            }
            case 13: {
                Attachment it = (Attachment) arg0;
                return Note.attachmentKey(it);
            }
            case 14: {
                JsonBuilder it = (JsonBuilder) arg0;
                return NoteCodec.configureJson(it);
            }
            case 15: {
                String it = (String) arg0;
                return NotesKt.parseTitle(it);
            }
            case 16: {
                String it = (String) arg0;
                return NotesKt.parseBody(it);
            }
            case 17: {
                String it = (String) arg0;
                return NotesKt.parseTag(it);
            }
            case 18: {
                String it = (String) arg0;
                return NotesKt.parseTask(it);
            }
            case 19: {
                String it = (String) arg0;
                return Paste.cleanLine(it);
            }
            case 20: {
                String it = (String) arg0;
                return Paste.cleanText(it);
            }
            case 21: {
                Z1.k_2 it = (Z1.k_2) arg0;
                return Paste.replaceBold(it);
            }
            case 22: {
                Z1.k_2 it = (Z1.k_2) arg0;
                return Paste.replaceItalic(it);
            }
            case 23: {
                Z1.k_2 it = (Z1.k_2) arg0;
                return Paste.replaceCode(it);
            }
            case 24: {
                Z1.k_2 it = (Z1.k_2) arg0;
                return Paste.replaceLink(it);
            }
            case 25: {
                Z1.k_2 it = (Z1.k_2) arg0;
                return Paste.replaceHeading(it);
            }
            case 26: {
                Z1.k_2 it = (Z1.k_2) arg0;
                return Paste.replaceStrike(it);
            }
            case 27: {
                Z1.k_2 it = (Z1.k_2) arg0;
                return Paste.replaceListItem(it);
            }
            case 28: {
                Z1.k_2 it = (Z1.k_2) arg0;
                return Paste.replaceQuote(it);
            }
            // Id 29 and every higher id land here.
            default: {
                Z1.k_2 it = (Z1.k_2) arg0;
                return Paste.replaceImage(it);
            }
        }
    }
}
