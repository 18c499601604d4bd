/*
 * Builds modifiers and remembered state for menus and entrance effects. withOptions wires a
 * MenuState into an options-menu modifier so that its secondary action opens the menu.
 * withEntrance wraps a ToggleModifier. rememberMenuState supplies the MenuState that withOptions
 * expects.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.semantics.Role;
import kotlin.jvm.functions.Function0;

public abstract class ComposeHelpers {
    static {
        // Both results are discarded. The calls run once, when this class is first initialized.
        ComposeCalls.keyboardOptions(9);
        ComposeCalls.keyboardOptions(3);
    }

    public static Modifier withOptions(Modifier modifier,
                                    final MenuState state,
                                    Function0 clickAction,
                                    Shape shape,
                                    String label
    ) {
        Object role = ComposeCalls.buttonRole();
        // When invoked, showMenu sets state's expanded flag to true. OptionsMenuElement gets it
        // next to clickAction, so the plain click and the menu trigger stay separate.
        ResetAction showMenu = new ResetAction(0, state);
        return ComposedModifierKt.composed(modifier, InspectableValueKt.getNoInspectorInfo(), new OptionsMenuElement(clickAction, true, shape, role, label, 0.985F, showMenu, "More options"));
    }

    public static final Modifier withEntrance(Modifier modifier) {
        float radius = Sizes.radiusMedium();
        // The medium radius is passed as ToggleModifier's maxElevation. The container color is
        // zero, and both enabled and selected are false, so the selected power-save case in
        // ToggleModifier can never switch the entrance on from here.
        return ComposedModifierKt.composed(modifier, InspectableValueKt.getNoInspectorInfo(), new ToggleModifier(0L, false, false, radius));
    }

    /**
     * One MenuState per call site, created on first composition. The two groups started are closed
     * by the two group ends.
     */
    public static final MenuState rememberMenuState(Composer composer) {
        composer.startReplaceGroup(1063507185);
        composer.startReplaceGroup(-1992349121);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new MenuState();
            composer.updateRememberedValue(remembered);
        }
        MenuState menuState = (MenuState) remembered;
        composer.endReplaceGroup();
        composer.endReplaceGroup();
        return menuState;
    }
}
