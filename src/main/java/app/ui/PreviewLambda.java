package app.ui;

import fun.harshit.keelnotes.data.InkDoc;
import fun.harshit.keelnotes.data.MdBlock;
import fun.harshit.keelnotes.ui.InkCanvasKt;
import fun.harshit.keelnotes.ui.MdPreviewKt;

import java.util.List;

/**
 * Fields are untyped because each case reads them differently. Case 0 uses a modifier, a value and
 * column content. Case 1 uses an ink document and editor. Other ids use a table block and a list.
 */
public final class PreviewLambda implements R1.e_2 {
    public final int caseId;

    public final Object payload;

    public final E1.f_2 callback;

    public final Object document;

    public final int depth;

    public PreviewLambda(Object document, Object payload, E1.f_2 callback, int depth, int caseId) {
        this.caseId = caseId;
        this.callback = callback;
        this.document = document;
        this.payload = payload;
        this.depth = depth;
    }

    /**
     * This constructor is fixed to case 1. It puts editor in callback and modifier in payload,
     * matching the casts there.
     */
    public PreviewLambda(InkDoc doc, R1.f_2 editor, R1.a_2 modifier, int flags) {
        this.caseId = 1;
        this.document = doc;
        this.callback = editor;
        this.payload = modifier;
        this.depth = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (caseId) {
            case 0: {
                L.m_2 it = (L.m_2) arg0;
                ((Number) arg1).intValue();
                // Only case 0 sets the low bit of depth. Cases 1 and up forward depth and the
                // composer's int unchanged.
                int updatedChanged = L.d_2.Z(depth | 1);
                T.b_2 content = (T.b_2) callback;
                Components.Column((X.q_2) document, (R1.a_2) payload, content, it, updatedChanged);
                return E1.H_2.a;
            }
            case 1: {
                L.m_2 composer = (L.m_2) arg0;
                int changed = ((Number) arg1).intValue();
                R1.a_2 onBlockSelected = (R1.a_2) payload;
                int flags = depth;
                return InkCanvasKt.invokeInkEditor((InkDoc) document, (R1.f_2) callback, onBlockSelected, flags, composer, changed);
            }
            default: {
                L.m_2 composer = (L.m_2) arg0;
                int changed = ((Number) arg1).intValue();
                R1.c_2 callbackFn = (R1.c_2) callback;
                int flags = depth;
                return MdPreviewKt.tableBlockWrapper((MdBlock.Table) document, (List) payload, callbackFn, flags, composer, changed);
            }
        }
    }
}
