package app.ui;

import java.util.List;

/**
 * Emits one menu item per entry in $items. Clicking an item runs onDismiss first and then the
 * item's own source action.
 */
public final class ActionListContent implements R1.f_2 {
    public final boolean $enabled;
    public final List $items;
    public final R1.a_2 $onDismiss;

    public ActionListContent(List items, boolean enabled, R1.a_2 onDismiss) {
        this.$items = items;
        this.$enabled = enabled;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((((Number) obj3).intValue() & 17) == 16) {
            L.m_2 composer = (L.m_2) obj2;
            L.q_2 composerImpl = (L.q_2) composer;
            if (composerImpl.B()) {
                composerImpl.P();
                return E1.H_2.a;
            }
        }
        List list = this.$items;
        R1.a_2 onDismiss = this.$onDismiss;
        // Elements must be IconSpec2 or the loop throws ClassCastException. An empty list emits
        // nothing.
        for (IconSpec2 iconSpec2 : (List<IconSpec2>) list) {
            L.q_2 itemComposer = (L.q_2) obj2;
            T.b_2 icon;
            // When both are set, leading wins over trailing, so at most one icon slot is built per
            // item.
            if (iconSpec2.leading != null) {
                // Each branch opens V with its own key and closes it with p(false). Keep them
                // paired and the keys distinct.
                itemComposer.V(-1108248193);
                icon = T.h_2.c(-1461600983, new MenuItemSlot(iconSpec2, 1), itemComposer);
                itemComposer.p(false);
            } else if (iconSpec2.trailing != null) {
                itemComposer.V(-1108244175);
                icon = T.h_2.c(1176673234, new MenuItemSlot(iconSpec2, 2), itemComposer);
                itemComposer.p(false);
            } else {
                itemComposer.V(4234261);
                itemComposer.p(false);
                icon = null;
            }
            // The same icon goes to the trailing slot when enabled and to the leading slot when
            // disabled.
            T.b_2 leadingIcon = this.$enabled ? null : icon;
            T.b_2 trailingIcon = this.$enabled ? icon : null;
            X.q_2 itemModifier = androidx.compose.foundation.layout.c_2.g(X.q_2.Companion, MenuDimens.horizontalPadding, 0.0f, 2);
            T.b_2 text = T.h_2.c(-1655477166, new MenuItemSlot(iconSpec2, 0), (L.m_2) obj2);
            itemComposer.V(-1108236218);
            // The click action is rebuilt only when onDismiss or the item changes. `|` makes both
            // checks run every pass.
            boolean changed = itemComposer.f(onDismiss) | itemComposer.f(iconSpec2);
            Object onClick = itemComposer.K();
            if (changed || onClick == L.l_2.b) {
                onClick = new DispatchAction(onDismiss, 1, iconSpec2);
                itemComposer.f0(onClick);
            }
            R1.a_2 clickAction = (R1.a_2) onClick;
            itemComposer.p(false);
            I.r_2.b(text, clickAction, itemModifier, leadingIcon, trailingIcon, false, null, null, null, itemComposer, 6);
        }
        return E1.H_2.a;
    }
}
