package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.MutableFloatState;
import fun.harshit.keelnotes.NotesEnv;
import fun.harshit.keelnotes.data.CodeZoom;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CodeScreenStateSupplier implements Function0 {
    // Selects which action this instance runs.
    public final int kind;
    public final MutableFloatState zoom;

    /**
     * Kind 0 zooms in and any other value zooms out (CodeScreen's zoom buttons), both on the same
     * zoom holder; the size is kept in the settings.
     */
    public CodeScreenStateSupplier(MutableFloatState zoom, int kind) { this.kind = kind; this.zoom = zoom; }

    @Override public Object invoke() {
        int fn = this.kind;
        switch (fn) {
            case 0: this.zoom.setFloatValue(CodeZoom.INSTANCE.bigger(this.zoom.getFloatValue())); break;
            default: this.zoom.setFloatValue(CodeZoom.INSTANCE.smaller(this.zoom.getFloatValue())); break;
        }
        NotesEnv.INSTANCE.setCodeSp(this.zoom.getFloatValue());
        return Unit.INSTANCE;
    }
}
