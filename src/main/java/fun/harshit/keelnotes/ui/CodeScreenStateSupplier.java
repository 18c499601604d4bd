package fun.harshit.keelnotes.ui;

public final class CodeScreenStateSupplier implements R1.a_2 {
    // Selects which action this instance runs.
    public final int kind;
    public final L.f0_2 zoom;

    /**
     * Kind 0 calls zoomIn and any other value calls zoomOut, both on the same zoom holder.
     */
    public CodeScreenStateSupplier(L.f0_2 zoom, int kind) { this.kind = kind; this.zoom = zoom; }

    @Override public Object invoke() {
        int fn = this.kind;
        switch (fn) {
            case 0: return CodeScreenKt$CodeScreen$6.zoomIn(this.zoom);
            default: return CodeScreenKt$CodeScreen$6.zoomOut(this.zoom);
        }
    }
}
