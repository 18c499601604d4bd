package fun.harshit.keelnotes.ui;

import R1.c_2;

import java.util.List;
import java.util.Map;

/** Multi-captured lambdas dispatched on a small kind tag (fields bound at construction). */
public final class BoundLambda implements c_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public BoundLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Positional arguments two and three land in third and second, the reverse of the other
     * constructor.
     */
    public BoundLambda(List list, Object third, Object second, Object fourth, int kind) {
        this.kind = kind;
        this.first = list;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object p1) {
        // Each kind reads the four fields as different types, so the stored values must match the
        // kind. Kinds 1 and 3 pass third before second, and any kind other than 0 to 2 runs
        // addNoteItems.
        switch (kind) {
            case 0:
                return JournalScreenKt$JournalScreen$1.populateEntries((List) first, (c_2) second, (String) third, (String) fourth, (t.t_2) p1);
            case 1:
                return NotesHomeKt$NotesListView$1$3$1$3.addPinnedItems((List) first, (String) third, (Map) second, (NotesListActions) fourth, (t.t_2) p1);
            case 2:
                return NotesHomeKt.onQuickAction((L.g0_2) first, (L.j0_2) second, (L.j0_2) third, (L.j0_2) fourth, (Quick) p1);
            default:
                return NotesHomeKt.addNoteItems((List) first, (List) third, (c_2) second, (c_2) fourth, (t.t_2) p1);
        }
    }
}
