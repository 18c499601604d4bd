package app.ui;

import androidx.compose.material3.SkikoMenu_skikoKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Emits one menu item per entry in $items. Clicking an item runs onDismiss first and then the
 * item's own onClick.
 */
public final class ActionListContent implements Function3 {
    public final boolean $enabled;
    public final List $items;
    public final Function0 $onDismiss;

    public ActionListContent(List items, boolean enabled, Function0 onDismiss) {
        this.$items = items;
        this.$enabled = enabled;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((((Number) obj3).intValue() & 17) == 16) {
            Composer composer = (Composer) obj2;
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        List list = this.$items;
        Function0 onDismiss = this.$onDismiss;
        // Elements must be MenuEntry or the loop throws ClassCastException. An empty list emits
        // nothing.
        for (MenuEntry entry : (List<MenuEntry>) list) {
            Composer itemComposer = (Composer) obj2;
            ComposableLambda icon;
            // The entry's icon, when it has one, gets the icon slot; at most one icon slot is built
            // per item.
            if (entry.icon != null) {
                // Each branch opens a group with its own key and closes it. Keep them paired and
                // the keys distinct.
                itemComposer.startReplaceGroup(-1108248193);
                icon = ComposableLambdaKt.rememberComposableLambda(-1461600983, true, new MenuItemSlot(entry, 1), itemComposer, 54);
                itemComposer.endReplaceGroup();
            } else {
                itemComposer.startReplaceGroup(4234261);
                itemComposer.endReplaceGroup();
                icon = null;
            }
            // The same icon goes to the trailing slot when enabled and to the leading slot when
            // disabled.
            ComposableLambda leadingIcon = this.$enabled ? null : icon;
            ComposableLambda trailingIcon = this.$enabled ? icon : null;
            Modifier itemModifier = ComposeCalls.padding(Modifier.Companion, Spacing.md(), 0.0f);
            ComposableLambda text = ComposableLambdaKt.rememberComposableLambda(-1655477166, true, new MenuItemSlot(entry, 0), itemComposer, 54);
            itemComposer.startReplaceGroup(-1108236218);
            // The click action is rebuilt only when onDismiss or the item changes. `|` makes both
            // checks run every pass.
            boolean changed = itemComposer.changed(onDismiss) | itemComposer.changed(entry);
            Object onClick = itemComposer.rememberedValue();
            if (changed || onClick == Composer.Companion.getEmpty()) {
                onClick = new DispatchAction(onDismiss, 1, entry);
                itemComposer.updateRememberedValue(onClick);
            }
            Function0 clickAction = (Function0) onClick;
            itemComposer.endReplaceGroup();
            // Every item is enabled; each opens with its label and has its one icon slot.
            SkikoMenu_skikoKt.DropdownMenuItem((Function2) text, clickAction, itemModifier, (Function2) leadingIcon, (Function2) trailingIcon, true, null, null, null, itemComposer, 6, 448);
        }
        return Unit.INSTANCE;
    }
}
