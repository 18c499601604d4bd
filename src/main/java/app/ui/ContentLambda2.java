package app.ui;

/**
 * caseId chooses the call: 0 Container, 1 Picker, 2 Title, other ids Section. target and content
 * are cast per case, so the constructor must fit the id.
 */
public final class ContentLambda2 implements R1.e_2 {
    public final int caseId;

    public final Object target;

    public final Object content;

    public final int changedBits;

    /**
     * Keeps target as given and content as a slot. This suits case 0 and the Section case.
     */
    public ContentLambda2(Object target, T.b_2 content, int changedBits, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.content = content;
        this.changedBits = changedBits;
    }

    /**
     * Swaps placement: the target argument goes into content and the modifier into target. Cases 1
     * and 2 read the picker state or title from content.
     */
    public ContentLambda2(Object target, X.q_2 modifier, int changedBits, int caseId) {
        this.caseId = caseId;
        this.content = target;
        this.target = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (caseId) {
            case 0: {
                L.m_2 it = (L.m_2) arg0;
                ((Number) arg1).intValue();
                int updatedChanged = L.d_2.Z(changedBits | 1);
                T.b_2 slot = (T.b_2) content;
                Layouts.Container((X.q_2) target, slot, it, updatedChanged);
                return E1.H_2.a;
            }
            case 1: {
                L.m_2 it = (L.m_2) arg0;
                ((Number) arg1).intValue();
                int updatedChanged = L.d_2.Z(changedBits | 1);
                Components.Picker((I.m1_2) content, (X.q_2) target, it, updatedChanged);
                return E1.H_2.a;
            }
            case 2: {
                L.m_2 it = (L.m_2) arg0;
                ((Number) arg1).intValue();
                int updatedChanged = L.d_2.Z(changedBits | 1);
                Components.Title((String) content, (X.q_2) target, it, updatedChanged);
                return E1.H_2.a;
            }
            default: {
                L.m_2 it = (L.m_2) arg0;
                ((Number) arg1).intValue();
                int updatedChanged = L.d_2.Z(changedBits | 1);
                T.b_2 slot = (T.b_2) content;
                Components.Section((SectionInfo) target, slot, it, updatedChanged);
                return E1.H_2.a;
            }
        }
    }
}
