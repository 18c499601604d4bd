package fun.harshit.keelnotes.ui;

import C1.x1_2;

import R1.c_2;

import c2.w_2;

/** Boolean callback capturing eleven values and forwarding them to {@code NoteEditorKt.editNoteContent}. */
public final class NoteEditorToggle implements c_2 {
    public final L.j0_2 first;
    public final w_2 style;
    public final x1_2 host;
    public final L.j0_2 second;
    public final L.j0_2 third;
    public final String text;
    public final L.j0_2 fourth;
    public final L.j0_2 fifth;
    public final L.j0_2 sixth;
    public final L.j0_2 seventh;
    public final L.h0_2 nav;

    /**
     * Unlike NoteEditorLauncher, first comes before style and host here; the order follows
     * editNoteContent.
     */
    public NoteEditorToggle(L.j0_2 first, w_2 style, x1_2 host, L.j0_2 second, L.j0_2 third, String text, L.j0_2 fourth, L.j0_2 fifth, L.j0_2 sixth, L.j0_2 seventh, L.h0_2 nav) {
        this.first = first;
        this.style = style;
        this.host = host;
        this.second = second;
        this.third = third;
        this.text = text;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.nav = nav;
    }

    @Override
    public final Object invoke(Object p1) {
        // The eleven captured values are forwarded in constructor order with the call-time Boolean
        // last. The cast accepts null, so null handling is up to editNoteContent.
        return NoteEditorKt.editNoteContent(first, style, host, second, third, text, fourth, fifth, sixth, seventh, nav, (Boolean) p1);
    }
}
