package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNamingStrategy;
import kotlinx.serialization.json.internal.JsonNamesMapKt;

/**
 * Runs one of several actions chosen by kind. The meaning of owner and state depends on kind.
 * Constructor names map scope to owner, capacity to kind and builder to state.
 */
public final class DispatchAction implements R1.a_2 {
    public final int kind;
    public final Object owner;
    public final Object state;

    public DispatchAction(Object scope, int capacity, Object builder) {
        this.kind = capacity;
        this.owner = scope;
        this.state = builder;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((R1.c_2) owner).invoke("");
                androidx.compose.ui.focus.b_2 focusOwner = (androidx.compose.ui.focus.b_2) ((c0.i_2) state);
                focusOwner.getClass();
                c0.c_2.Companion.getClass();
                focusOwner.a(8, false, true);
                break;
            case 1:
                ((R1.a_2) owner).invoke();
                ((IconSpec2) state).source.invoke();
                break;
            case 2:
                View view = (View) owner;
                Context context = view.getContext();
                Window window = null;
                // If the view's context is not an Activity, for example a wrapped context, nothing
                // is applied.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                if (activity != null) {
                    window = activity.getWindow();
                }
                if (window != null) {
                    B.G g = new B.G(view);
                    // API 30 and later use a different controller class.
                    U.a_2 controller = Build.VERSION.SDK_INT >= 30 ? new e1.a0_2(window, g) : new e1.Z_2(window, g);
                    ThemeConfig config = (ThemeConfig) state;
                    // Both flags are true for a light theme and false for a dark one.
                    controller.W(!config.darkTheme);
                    controller.V(!config.darkTheme);
                    break;
                }
                break;
            case 3:
                // Kinds 3 and up return a value. Kinds 0 to 2 return unit.
                return SealedClassSerializer.c((String) owner, (SealedClassSerializer) state);
            case 4:
                return EnumSerializer.a((EnumSerializer) owner, (String) state);
            case 5:
                return ObjectSerializer.b((String) owner, (ObjectSerializer) state);
            case 6:
                return JsonNamesMapKt.a((SerialDescriptor) owner, (Json) state);
            // Kind 7 and any other unlisted kind land here.
            default:
                return JsonNamesMapKt.b((SerialDescriptor) owner, (JsonNamingStrategy) state);
        }
        return E1.H_2.a;
    }
}
