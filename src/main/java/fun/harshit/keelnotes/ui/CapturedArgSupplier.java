package fun.harshit.keelnotes.ui;

import android.util.Log;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.time.LocalDate;
import java.time.YearMonth;

/** {@code Function0} lambdas that pass one captured value on, dispatched on a small kind tag. */
public final class CapturedArgSupplier implements Function0 {
    public final int kind;
    public final Object arg;

    public CapturedArgSupplier(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        // arg is cast only on invocation, so a kind that does not match arg throws
        // ClassCastException then. Every kind other than 0 and 1 treats arg as a String.
        switch (kind) {
            // JournalScreen's month shown starts at the focused day's month.
            case 0:
                return SnapshotStateKt.mutableStateOf(YearMonth.from((LocalDate) arg).toString(), SnapshotStateKt.structuralEqualityPolicy());
            // The format bar's photo: the picker, images only.
            case 1:
                ((ManagedActivityResultLauncher) arg).launch(new PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)); break;
            default:
                Log.d("NoteEditor", (String) arg);
        }
        return Unit.INSTANCE;
    }
}
