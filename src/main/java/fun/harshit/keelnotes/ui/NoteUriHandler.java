package fun.harshit.keelnotes.ui;

import C1.x1_2;

import R1.c_2;

import android.net.Uri;

import c2.w_2;

/** URI callback capturing 10 values and invoked with an {@link Uri}. */
public final class NoteUriHandler implements c_2 {
    public final w_2 style;
    public final x1_2 host;
    public final L.j0_2 first;
    public final L.j0_2 second;
    public final String text;
    public final L.j0_2 third;
    public final L.j0_2 fourth;
    public final L.j0_2 fifth;
    public final L.j0_2 sixth;
    public final L.h0_2 nav;

    /**
     * Ten captured values. Unlike NoteEditorLauncher there is no Context, so the parameters start
     * at style.
     */
    public NoteUriHandler(w_2 style, x1_2 host, L.j0_2 first, L.j0_2 second, String text, L.j0_2 third, L.j0_2 fourth, L.j0_2 fifth, L.j0_2 sixth, L.h0_2 nav) {
        this.style = style;
        this.host = host;
        this.first = first;
        this.second = second;
        this.text = text;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.nav = nav;
    }

    @Override
    public final Object invoke(Object p1) {
        // The captured values go first in constructor order and the picked Uri last. A null Uri
        // passes the cast unchanged.
        return NoteEditorKt.onImagePicked(style, host, first, second, text, third, fourth, fifth, sixth, nav, (Uri) p1);
    }
}
