/*
 * Replays one of two composables with stored arguments, chosen by kind. The same four fields carry
 * different types on each path, so a kind must be paired with matching values or a cast throws
 * ClassCastException. Both paths set the low bit of the changed mask and pass it through
 * updateChangedFlags.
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

import fun.harshit.keelnotes.ui.MdPreviewKt;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class MarkdownContent implements Function2 {
    public final Function $content;
    public final int $$changed;
    public final int kind;
    public final Object prefix;
    public final Object title;
    public final Collection urls;

    /**
     * The collection parameter is stored as urls, and the constructor takes kind last.
     */
    public MarkdownContent(Object prefix, Object title, Collection collection, Function content, int changed, int kind) {
        this.kind = kind;
        this.prefix = prefix;
        this.title = title;
        this.urls = collection;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every non-zero kind takes the AttImage path, not only 1.
        if (this.kind != 0) {
            Composer composer = (Composer) obj;
            ((Number) obj2).intValue();
            // MdPreview's attachment image: id, alt text, the note's attachments, the tap.
            MdPreviewKt.AttImage((String) this.prefix, (String) this.title, (List) this.urls, (Function1) this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
            return Unit.INSTANCE;
        }
        Composer composer2 = (Composer) obj;
        ((Number) obj2).intValue();
        // On this path prefix is the dismiss-style Function0, title is the Modifier and urls must
        // be a Set. The defaults mask is fixed at 0.
        Components.Sheet(
            (Function0) this.prefix,
            (Modifier) this.title,
            (Set) this.urls,
            (Function3) this.$content,
            composer2,
            RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
            0
        );
        return Unit.INSTANCE;
    }
}
