package app.ui;

import fun.harshit.keelnotes.ui.MdPreviewKt;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Two unrelated bodies selected by kind. The fields are cast differently per branch, so urls must
 * be a List when kind is nonzero and a Set when kind is 0.
 */
public final class MarkdownContent implements R1.e_2 {
    public final E1.f_2 $content;
    public final int $$changed;
    public final int kind;
    public final Object prefix;
    public final Object title;
    public final Collection urls;

    public MarkdownContent(Object prefix, Object title, Collection collection, E1.f_2 content, int changed, int kind) {
        this.kind = kind;
        this.prefix = prefix;
        this.title = title;
        this.urls = collection;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        if (this.kind != 0) {
            L.m_2 composer = (L.m_2) obj;
            int changed = ((Number) obj2).intValue();
            // This branch passes the raw masks without setting the low bit.
            return MdPreviewKt.attImage((String) this.prefix, (String) this.title, (List) this.urls, (R1.c_2) this.$content, this.$$changed, composer, changed);
        }
        L.m_2 composer2 = (L.m_2) obj;
        ((Number) obj2).intValue();
        Components.Tabs(
            (R1.a_2) this.prefix,
            (X.q_2) this.title,
            (Set) this.urls,
            (T.b_2) this.$content,
            composer2,
            L.d_2.Z(this.$$changed | 1)
        );
        return E1.H_2.a;
    }
}
