package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import app.ui.SnackHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/** Boolean callback capturing eleven values and forwarding them to {@code NoteEditorKt.noteEditorContent}. */
public final class NoteEditorToggle implements Function1 {
    public final MutableState first;
    public final CoroutineScope style;
    public final SnackHost host;
    public final MutableState second;
    public final MutableState third;
    public final String text;
    public final MutableState fourth;
    public final MutableState fifth;
    public final MutableState sixth;
    public final MutableState seventh;
    public final MutableLongState nav;

    /**
     * Unlike NoteEditorLauncher, first comes before style and host here; the order follows
     * noteEditorContent.
     */
    public NoteEditorToggle(MutableState first, CoroutineScope style, SnackHost host, MutableState second, MutableState third, String text, MutableState fourth, MutableState fifth, MutableState sixth, MutableState seventh, MutableLongState nav) {
        this.first = first;
        this.style = style;
        this.host = host;
        this.second = second;
        this.third = third;
        this.text = text;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.nav = nav;
    }

    @Override
    public final Object invoke(Object p1) {
        // The eleven captured values are forwarded in constructor order with the call-time Boolean
        // last. A null Boolean throws when it is unboxed.
        NoteEditorKt.noteEditorContent(first, style, host, second, third, text, fourth, fifth, sixth, seventh, nav, (Boolean) p1);
        return Unit.INSTANCE;
    }
}
