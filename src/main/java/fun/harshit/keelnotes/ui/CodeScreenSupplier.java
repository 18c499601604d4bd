package fun.harshit.keelnotes.ui;

import java.util.List;

public final class CodeScreenSupplier implements R1.a_2 {
    // Selects which action this instance runs.
    public final int kind;
    public final List files;
    public final L.g0_2 index;

    /**
     * Kind 0 calls previousFile and any other value calls nextFile. Both share the same files list
     * and index holder.
     */
    public CodeScreenSupplier(List files, L.g0_2 index, int kind) { this.kind = kind; this.files = files; this.index = index; }

    @Override public Object invoke() {
        int fn = this.kind;
        switch (fn) {
            case 0: return CodeScreenKt$CodeScreen$6.previousFile(this.files, this.index);
            default: return CodeScreenKt$CodeScreen$6.nextFile(this.files, this.index);
        }
    }
}
