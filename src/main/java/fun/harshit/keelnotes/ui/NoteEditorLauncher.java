package fun.harshit.keelnotes.ui;

import C1.x1_2;

import android.content.Context;

import c2.w_2;

/** {@code Function0} lambda that captures the arguments of {@code NoteEditorKt.handlePaste}. */
public final class NoteEditorLauncher implements R1.a_2 {
    public final Context context;
    public final x1_2 host;
    public final w_2 style;
    public final L.j0_2 first;
    public final L.j0_2 second;
    public final String text;
    public final L.j0_2 third;
    public final L.j0_2 fourth;
    public final L.j0_2 fifth;
    public final L.j0_2 sixth;
    public final L.h0_2 nav;

    /**
     * Parameter order matches handlePaste exactly. The six j0_2 values can be told apart only by
     * position, so a swap at the call site still compiles.
     */
    public NoteEditorLauncher(Context context, x1_2 host, w_2 style, L.j0_2 first, L.j0_2 second, String text, L.j0_2 third, L.j0_2 fourth, L.j0_2 fifth, L.j0_2 sixth, L.h0_2 nav) {
        this.context = context;
        this.host = host;
        this.style = style;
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
    public final Object invoke() {
        // Every invocation forwards the same captured values; nothing is read at call time.
        return NoteEditorKt.handlePaste(context, host, style, first, second, text, third, fourth, fifth, sixth, nav);
    }
}
