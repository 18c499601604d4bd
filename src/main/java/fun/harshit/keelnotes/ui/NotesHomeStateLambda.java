package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Replays NotesListView with the captured arguments, so the list view can run again with the
 * same inputs.
 */
public final class NotesHomeStateLambda implements Function2 {
   public final List firstList;
   public final List secondList;
   public final List thirdList;
   public final String firstText;
   public final String secondText;
   public final String thirdText;
   public final Function1 firstCallback;
   public final String fourthText;
   public final Function1 secondCallback;
   public final boolean flag;
   public final Function1 thirdCallback;
   public final SyncUi syncUi;
   public final NotesListActions actions;
   public final Modifier modifier;
   /**
    * changed (with its low bit set), changed1 and defaults are passed on as captured every time;
    * only the composer comes from the caller.
    */
   public final int changed;
   public final int changed1;
   public final int defaults;

   public NotesHomeStateLambda(List firstList, List secondList, List thirdList, String firstText, String secondText, String thirdText, Function1 firstCallback, String fourthText, Function1 secondCallback, boolean flag, Function1 thirdCallback, SyncUi syncUi, NotesListActions actions, Modifier modifier, int changed, int changed1, int defaults) {
      this.firstList = firstList;
      this.secondList = secondList;
      this.thirdList = thirdList;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.firstCallback = firstCallback;
      this.fourthText = fourthText;
      this.secondCallback = secondCallback;
      this.flag = flag;
      this.thirdCallback = thirdCallback;
      this.syncUi = syncUi;
      this.actions = actions;
      this.modifier = modifier;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      // changedFlags is unboxed before the call, so it must be an Integer and never null.
      ((Integer)changedFlags).intValue();
      NotesHomeKt.NotesListView(this.firstList, this.secondList, this.thirdList, this.firstText, this.secondText, this.thirdText, this.firstCallback, this.fourthText, this.secondCallback, this.flag, this.thirdCallback, this.syncUi, this.actions, this.modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
      return Unit.INSTANCE;
   }
}
