package fun.harshit.keelnotes.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.RefreshKt;
import androidx.compose.ui.graphics.ImageBitmap;
import app.ui.RoundedIcons;
import fun.harshit.keelnotes.data.Attachment;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/** {@code Function0} lambdas without captured values, dispatched on a small kind tag. */
public final class IconSupplier implements Function0 {
    /**
     * Set once at construction, so one instance always returns the same target.
     */
    public final int kind;

    public IconSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 10 return icons and 11 to 13 run the no-op list actions. Every other value,
        // including negatives and anything above 13, returns the default thumbnail loader
        // (LocalNoteThumb's default).
        switch (kind) {
            case 0:
                return NotesIcons.INSTANCE.getCode();
            case 1:
                return NotesIcons.INSTANCE.getQuote();
            case 2:
                return NotesIcons.INSTANCE.getBullets();
            case 3:
                return NotesIcons.INSTANCE.getExpand();
            case 4:
                // No grid glyph in NotesIcons: four squares, stroked like its own glyphs.
                return RoundedIcons.buildIcon("Grid", "M4 4h7v7H4z M13 4h7v7h-7z M4 13h7v7H4z M13 13h7v7h-7z", false, false, 0f, null, 0x30);
            case 5:
                return NotesIcons.INSTANCE.getBullets();
            case 6:
                return NotesIcons.INSTANCE.getChecklist();
            case 7:
                return RefreshKt.getRefresh(Icons.Rounded.INSTANCE);
            case 8:
                return NotesIcons.INSTANCE.getImage();
            case 9:
                return NotesIcons.INSTANCE.getPaste();
            case 10:
                return NotesIcons.INSTANCE.getLink();
            case 11:
                return NotesListActions.Companion.getNone().getOnTopics().invoke();
            case 12:
                return NotesListActions.Companion.getNone().getOnNew().invoke();
            case 13:
                return NotesListActions.Companion.getNone().getOnSync().invoke();
            default:
                // A suspend (Attachment) -> ImageBitmap?: ThumbCache's load on the IO dispatcher.
                return (Function2<Attachment, Continuation<? super ImageBitmap>, Object>) (attachment, continuation) -> BuildersKt.withContext(
                        Dispatchers.getIO(), (Function2<CoroutineScope, Continuation<? super ImageBitmap>, Object>) (scope, inner) -> ThumbCache.INSTANCE.load(attachment), continuation);
        }
    }
}
