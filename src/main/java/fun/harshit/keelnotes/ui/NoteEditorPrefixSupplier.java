package fun.harshit.keelnotes.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import fun.harshit.keelnotes.data.NotesKt;

import java.util.Objects;

public final class NoteEditorPrefixSupplier implements Function0 {
    // Selects which action this instance runs.
    public final int kind;
    public final Function1 callback;
    public final String current;

    public final String tag;

    /**
     * current and tag mean the same to both kinds: the current text and the picked tag. Kind 0 is
     * EditorView's tag suggestion (the tags in current with tag added), any other the list's tag
     * filter (picking the tag in current again clears it). Swapping the two String arguments still
     * compiles.
     */
    public NoteEditorPrefixSupplier(Function1 callback, String current, String tag, int kind) { this.kind = kind; this.callback = callback; this.current = current; this.tag = tag; }

    @Override public Object invoke() {
        int fn = this.kind;
        switch (fn) {
            case 0: { String tag = this.tag; this.callback.invoke(NotesKt.formatTags(NotesKt.parseTags(this.current + " #" + tag))); break; }
            default: { String tag = this.tag; this.callback.invoke(Objects.equals(this.current, tag) ? null : tag); }
        }
        return Unit.INSTANCE;
    }
}
