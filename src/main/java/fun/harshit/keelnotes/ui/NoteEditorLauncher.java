package fun.harshit.keelnotes.ui;

import android.content.Context;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import app.ui.SnackHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/** {@code Function0} lambda that captures the arguments of {@code NoteEditorKt.notePaste}. */
public final class NoteEditorLauncher implements Function0 {
    public final Context context;
    public final SnackHost host;
    public final CoroutineScope style;
    public final MutableState first;
    public final MutableState second;
    public final String text;
    public final MutableState third;
    public final MutableState fourth;
    public final MutableState fifth;
    public final MutableState sixth;
    public final MutableLongState nav;

    /**
     * Parameter order matches notePaste exactly. The six MutableState values can be told apart only by
     * position, so a swap at the call site still compiles.
     */
    public NoteEditorLauncher(Context context, SnackHost host, CoroutineScope style, MutableState first, MutableState second, String text, MutableState third, MutableState fourth, MutableState fifth, MutableState sixth, MutableLongState nav) {
        this.context = context;
        this.host = host;
        this.style = style;
        this.first = first;
        this.second = second;
        this.text = text;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.nav = nav;
    }

    @Override
    public final Object invoke() {
        // Every invocation forwards the same captured values; nothing is read at call time.
        NoteEditorKt.notePaste(context, host, style, first, second, text, third, fourth, fifth, sixth, nav);
        return Unit.INSTANCE;
    }
}
