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
    public final String label;

    public final String value;

    /**
     * label and value mean the same to both kinds: the current text and the picked one. Kind 0 is
     * EditorView's tag suggestion (the tags with value added), any other the list's tag filter
     * (picking the tag in label again clears it). Swapping the two String arguments still compiles.
     */
    public NoteEditorPrefixSupplier(Function1 callback, String label, String value, int kind) { this.kind = kind; this.callback = callback; this.label = label; this.value = value; }

    @Override public Object invoke() {
        int fn = this.kind;
        switch (fn) {
            case 0: { String value = this.value; this.callback.invoke(NotesKt.formatTags(NotesKt.parseTags(this.label + " #" + value))); break; }
            default: { String value = this.value; this.callback.invoke(Objects.equals(this.label, value) ? null : value); }
        }
        return Unit.INSTANCE;
    }
}
