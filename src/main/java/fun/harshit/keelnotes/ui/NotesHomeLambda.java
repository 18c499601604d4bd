package fun.harshit.keelnotes.ui;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Map;

/**
 * Holds every argument of buildNotesListContent so the list content can be built later for a given
 * scope.
 */
public final class NotesHomeLambda implements Function1 {
   public final boolean flag;
   public final List firstList;
   public final List secondList;
   public final List thirdList;
   public final List fourthList;
   public final NotesListActions actions;
   public final String text;
   public final Function1 callback;
   public final String otherText;
   public final Map map;
   public final List fifthList;
   public final boolean otherFlag;

   public NotesHomeLambda(boolean flag, List firstList, List secondList, List thirdList, List fourthList, NotesListActions actions, String text, Function1 callback, String otherText, Map map, List fifthList, boolean otherFlag) {
      this.flag = flag;
      this.firstList = firstList;
      this.secondList = secondList;
      this.thirdList = thirdList;
      this.fourthList = fourthList;
      this.actions = actions;
      this.text = text;
      this.callback = callback;
      this.otherText = otherText;
      this.map = map;
      this.fifthList = fifthList;
      this.otherFlag = otherFlag;
   }

   @Override
   public final Object invoke(Object scope) {
      // Arguments go out in the order they were captured, after the grid scope (the receiver);
      // a reordered constructor must be mirrored here. flag, fifthList and otherFlag have no
      // place in buildNotesListContent.
      NotesHomeKt.buildNotesListContent((LazyStaggeredGridScope)scope, this.firstList, this.secondList, this.thirdList, this.fourthList, this.actions, this.text, this.callback, this.otherText, this.map);
      return Unit.INSTANCE;
   }
}
