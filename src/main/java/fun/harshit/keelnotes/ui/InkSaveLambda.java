package fun.harshit.keelnotes.ui;

import E1.k_2;

import fun.harshit.keelnotes.data.InkDoc;

/** Three-argument callback capturing ten values and invoked with an {@link InkDoc}, its bytes and a {@code k_2}. */
public final class InkSaveLambda implements R1.f_2 {
    public final InkTarget target;
    public final L.j0_2 first;
    public final L.j0_2 second;
    public final String text;
    public final L.j0_2 third;
    public final L.j0_2 fourth;
    public final L.j0_2 fifth;
    public final L.j0_2 sixth;
    public final L.h0_2 nav;
    public final L.j0_2 seventh;

    /**
     * seventh comes after nav here, matching the order saveInk expects.
     */
    public InkSaveLambda(InkTarget target, L.j0_2 first, L.j0_2 second, String text, L.j0_2 third, L.j0_2 fourth, L.j0_2 fifth, L.j0_2 sixth, L.h0_2 nav, L.j0_2 seventh) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.text = text;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.nav = nav;
        this.seventh = seventh;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The ten captured values go first in constructor order, then the call-time doc, bytes and
        // k_2. p2 must be a byte array, or the cast throws.
        return NoteEditorKt.saveInk(target, first, second, text, third, fourth, fifth, sixth, nav, seventh, (InkDoc) p1, (byte[]) p2, (k_2) p3);
    }
}
