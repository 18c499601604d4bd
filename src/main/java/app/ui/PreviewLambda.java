/*
 * Holds the arguments of one of three composable calls in untyped fields and repeats that call
 * when invoked: Components.Column, InkCanvasKt.InkEditor or MdPreviewKt.TableBlock, chosen by
 * caseId. The general constructor accepts any id, and every id other than 0 and 1 leads to
 * TableBlock. Each case casts the fields to its own types, so the id must match what document,
 * payload and callback hold, or invoke throws ClassCastException.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import fun.harshit.keelnotes.data.InkDoc;
import fun.harshit.keelnotes.data.MdBlock;
import fun.harshit.keelnotes.ui.InkCanvasKt;
import fun.harshit.keelnotes.ui.MdPreviewKt;

import java.util.List;

public final class PreviewLambda implements Function2 {
    public final int caseId;

    /**
     * Cast to Function0 for ids 0 and 1 and to List for other ids.
     */
    public final Object payload;

    /**
     * Cast to Function3 for ids 0 and 1 and to Function1 for other ids.
     */
    public final Function callback;

    /**
     * A Modifier for id 0, an InkDoc for id 1 and an MdBlock.Table for other ids.
     */
    public final Object document;

    public final int changedBits;

    /**
     * The parameter order is document, payload, callback, which is not the order in which the
     * fields are assigned.
     */
    public PreviewLambda(Object document, Object payload, Function callback, int changedBits, int caseId) {
        this.caseId = caseId;
        this.callback = callback;
        this.document = document;
        this.payload = payload;
        this.changedBits = changedBits;
    }

    /**
     * This constructor is fixed to case 1. It puts onSave in callback and onCancel in payload,
     * matching the casts there.
     */
    public PreviewLambda(InkDoc doc, Function3 onSave, Function0 onCancel, int changedBits) {
        this.caseId = 1;
        this.document = doc;
        this.callback = onSave;
        this.payload = onCancel;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (caseId) {
            case 0: {
                Composer it = (Composer) arg0;
                ((Number) arg1).intValue();
                // Every case re-runs its composable with changedBits (the captured $changed) and
                // its low bit set.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Function3 content = (Function3) callback;
                // Column is the only call here that gets a default mask, and it is passed 0.
                Components.Column((Modifier) document, (Function0) payload, content, it, updatedChanged, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) arg0;
                ((Number) arg1).intValue();
                Function0 onCancel = (Function0) payload;
                // InkEditor takes no default mask, only the Composer and the adjusted changed
                // mask.
                InkCanvasKt.InkEditor((InkDoc) document, (Function3) callback, onCancel, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg0;
                ((Number) arg1).intValue();
                Function1 callbackFn = (Function1) callback;
                // TableBlock also takes no default mask. Its list and callback come from payload
                // and callback.
                MdPreviewKt.TableBlock((MdBlock.Table) document, (List) payload, callbackFn, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
