/*
 * Two shared singletons draw preview content when invoked with a composer and an int flag. Kind 0
 * draws a Spacer, using a modifier chain with the theme outline at half alpha and the
 * small corner shape. Any other kind draws the search icon tinted with the theme icon tint. Both
 * return Unit.INSTANCE.
 */
package app.ui;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewContent implements Function2 {
    public static final PreviewContent iconPreview = new PreviewContent(0);
    public static final PreviewContent altIconPreview = new PreviewContent(1);
    public final int kind;

    public PreviewContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the flag's low two bits equal 2 and the composer is skipping, it skips
                // and nothing is drawn. For example, a flag of 6 qualifies and 7 does not.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return unit;
                    }
                }
                SpacerKt.Spacer(ComposeCalls.background(ComposeCalls.height(ComposeCalls.padding(Modifier.Companion, 0.0f, Sizes.radiusSmall()), 36), ComposeCalls.copy(AppTheme.current().outline(), 0.5f), CornerShapes.small()), composer, 0);
                return unit;
            default:
                Composer iconComposer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (iconComposer.getSkipping()) {
                        iconComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                Components.Icon(RoundedIcons.getSearch(), null, null, AppTheme.current().iconTint(), 0.0f, iconComposer, 48, 20);
                return unit;
        }
    }
}
