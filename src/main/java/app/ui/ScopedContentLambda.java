package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.focus.FocusChangedModifierKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

/**
 * caseId picks the body. content is a slot for ids 0 to 3 and a shape for higher ids.
 */
public final class ScopedContentLambda implements Function3 {
    public final int caseId;

    public final Object content;

    public ScopedContentLambda(int caseId, Object content) {
        this.caseId = caseId;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        switch (caseId) {
            case 0: {
                BoxWithConstraintsScope $this$BoxWithConstraints = (BoxWithConstraintsScope) arg0;
                Composer it = (Composer) arg1;
                int changed = ((Number) arg2).intValue();
                // When the low two bits are clear, the scope state is computed here: 4 if changed
                // reports it, otherwise 2.
                if ((changed & 6) == 0) {
                    changed |= it.changed($this$BoxWithConstraints) ? 4 : 2;
                }
                // The body runs unless the masked bits equal 18 and the composer is skipping. In
                // that case it skips to the group end instead.
                if ((changed & 19) != 18 || !it.getSkipping()) {
                    // Provides the available width, rounded down to a multiple of 8.
                    ProvidableCompositionLocal widthLocal = Layouts.LocalWidthBucket;
                    BoxWithConstraintsScope constraints = $this$BoxWithConstraints;
                    // Example: a width of 203.7 truncates to 203 and buckets to 200.
                    CompositionLocalKt.CompositionLocalProvider(widthLocal.provides((((int) ComposeCalls.maxWidth(constraints)) / 8) * 8), (Function2) ComposableLambdaKt.rememberComposableLambda(-1319271991, true, new AnimatedScopeContent((ComposableLambda) this.content, 0, constraints), it, 54), it, 56);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Object scope = arg0;
                Composer it = (Composer) arg1;
                // Same skip rule as case 0, using mask 17 and value 16.
                if ((((Number) arg2).intValue() & 17) != 16 || !it.getSkipping()) {
                    ((ComposableLambda) this.content).invoke(it, 0);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Object scope = arg0;
                Composer it = (Composer) arg1;
                if ((((Number) arg2).intValue() & 17) != 16 || !it.getSkipping()) {
                    ((ComposableLambda) this.content).invoke(it, 0);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Object scope = arg0;
                Composer it = (Composer) arg1;
                if ((((Number) arg2).intValue() & 17) != 16 || !it.getSkipping()) {
                    CompositionLocalKt.CompositionLocalProvider(Animations.surfaceLevel.provides(1), (Function2) ComposableLambdaKt.rememberComposableLambda(1971034982, true, new ContentWrapper((ComposableLambda) this.content, 0), it, 54), it, 56);
                } else {
                    it.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Adds a border to the modifier while it holds focus.
                Modifier modifier = (Modifier) arg0;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                // Two groups are started here and each is ended. Keep the starts and ends balanced.
                composer.startReplaceGroup(-74270857);
                composer.startReplaceGroup(520808966);
                Object rememberedFocusState = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // The focus state is created once with false and remembered. Later passes reuse the
                // remembered value.
                if (rememberedFocusState == empty) {
                    rememberedFocusState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(rememberedFocusState);
                }
                MutableState focusState = (MutableState) rememberedFocusState;
                composer.endReplaceGroup();
                composer.startReplaceGroup(520810845);
                Object rememberedOnFocusChanged = composer.rememberedValue();
                if (rememberedOnFocusChanged == empty) {
                    // The focus-change handler is built once around this focus state and then reused.
                    rememberedOnFocusChanged = new StateUpdateLambda(focusState, 1);
                    composer.updateRememberedValue(rememberedOnFocusChanged);
                }
                Function1 onFocusChanged = (Function1) rememberedOnFocusChanged;
                composer.endReplaceGroup();
                Modifier composed = FocusChangedModifierKt.onFocusChanged(modifier, onFocusChanged);
                // When unfocused, Modifier.Companion is appended, so no border is added.
                Modifier result = composed.then(((Boolean) focusState.getValue()).booleanValue()
                        ? ComposeCalls.border(Modifier.Companion, Spacing.medium(), AppTheme.current().primary(), (Shape) this.content)
                        : Modifier.Companion);
                composer.endReplaceGroup();
                return result;
            }
        }
    }
}
