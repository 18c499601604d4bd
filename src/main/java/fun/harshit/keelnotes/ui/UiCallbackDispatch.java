package fun.harshit.keelnotes.ui;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import app.ui.MotionSpecs;
import app.ui.ScreenLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import fun.harshit.keelnotes.NotesEnv;
import fun.harshit.keelnotes.data.Note;

import java.time.LocalDate;

/** Unary value callbacks dispatched on a small kind tag. */
public final class UiCallbackDispatch implements Function1 {
    public final int kind;

    public UiCallbackDispatch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        // Kinds 0 to 22 map to fixed targets, and any other value runs the default archive branch.
        // 15 to 19 and 22 to 23 are the inert NotesListActions.None and TopicActions.None handlers.
        // Instances choose their target only by number, so renumbering a case changes what every
        // instance built with that number does.
        switch (kind) {
            case 0:
                return ((Note) p1).getId();
            case 1:
                return "pin:" + ((Note) p1).getId();
            case 2:
                return slide((AnimatedContentTransitionScope) p1, true);
            case 3:
                // MdPreview's and NoteEditor's do-nothing defaults (onOpenCode, onFullScreenChange).
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return NotesHomeKt.unwrapContext((android.content.Context) p1);
            case 6:
                return ((Note) p1).getId();
            case 7:
                return AnimatedContentKt.togetherWith(EnterExitTransitionKt.fadeIn(MotionSpecs.tween(200), 0f), EnterExitTransitionKt.fadeOut(MotionSpecs.tween(120), 0f));
            case 8:
                return NotesHomeKt.togglePinned((Note) p1);
            case 9:
                return slide((AnimatedContentTransitionScope) p1, false);
            case 10:
                return Unit.INSTANCE;
            case 11:
                SemanticsPropertiesKt.heading((SemanticsPropertyReceiver) p1); return Unit.INSTANCE;
            case 12:
                return (Integer) p1 / 2;
            case 13:
                return -(Integer) p1 / 2;
            case 14:
                return AnimatedContentKt.togetherWith(
                    EnterExitTransitionKt.slideInVertically(MotionSpecs.INSTANCE.spring(), new UiCallbackDispatch(12)).plus(EnterExitTransitionKt.fadeIn(MotionSpecs.tween(200), 0f)),
                    EnterExitTransitionKt.slideOutVertically(MotionSpecs.INSTANCE.spring(), new UiCallbackDispatch(13)).plus(EnterExitTransitionKt.fadeOut(MotionSpecs.INSTANCE.fastTween(), 0f)));
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return NotesEnv.INSTANCE.addTopic((String) p1, "violet");
            case 21:
                NotesEnv.INSTANCE.archiveTopic((String) p1); return Unit.INSTANCE;
            case 22:
                return null;
            default:
                return Unit.INSTANCE;
        }
    }

    // The week strip's slide (a LocalDate state) or a pane's (an Int state): in from the side it
    // moves to, a quarter width, with a fade.
    private static Object slide(AnimatedContentTransitionScope scope, boolean week) {
        int direction = (week ? ((LocalDate) scope.getTargetState()).isAfter((LocalDate) scope.getInitialState())
            : (Integer) scope.getTargetState() > (Integer) scope.getInitialState()) ? 1 : -1;
        return AnimatedContentKt.togetherWith(
            EnterExitTransitionKt.slideInHorizontally(MotionSpecs.INSTANCE.spring(), new ScreenLambda(direction, week ? 1 : 5)).plus(EnterExitTransitionKt.fadeIn(MotionSpecs.tween(200), 0f)),
            EnterExitTransitionKt.slideOutHorizontally(MotionSpecs.INSTANCE.spring(), new ScreenLambda(direction, week ? 2 : 6)).plus(EnterExitTransitionKt.fadeOut(MotionSpecs.INSTANCE.fastTween(), 0f)));
    }
}
