package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.MutableIntState;
import fun.harshit.keelnotes.data.CodeBlocks;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class CodeScreenSupplier implements Function0 {
    // Selects which action this instance runs.
    public final int kind;
    public final List blocks;
    public final MutableIntState index;

    /**
     * Kind 0 steps to the previous block and any other value to the next (CodeScreen's bar). Both
     * share the same blocks list and index holder.
     */
    public CodeScreenSupplier(List blocks, MutableIntState index, int kind) { this.kind = kind; this.blocks = blocks; this.index = index; }

    @Override public Object invoke() {
        int fn = this.kind;
        switch (fn) {
            case 0: this.index.setIntValue(CodeBlocks.INSTANCE.step(this.index.getIntValue(), -1, this.blocks.size())); break;
            default: this.index.setIntValue(CodeBlocks.INSTANCE.step(this.index.getIntValue(), 1, this.blocks.size())); break;
        }
        return Unit.INSTANCE;
    }
}
