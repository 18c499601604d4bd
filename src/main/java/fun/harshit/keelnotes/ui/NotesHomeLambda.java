package fun.harshit.keelnotes.ui;

import R1.c_2;

import java.util.List;
import java.util.Map;

import v.v_2;

/**
 * Holds every argument of buildNotesListContent so the list content can be built later for a given
 * scope.
 */
public final class NotesHomeLambda implements c_2 {
   public final boolean flag;
   public final List firstList;
   public final List secondList;
   public final List thirdList;
   public final List fourthList;
   public final NotesListActions actions;
   public final String text;
   public final c_2 callback;
   public final String otherText;
   public final Map map;
   public final List fifthList;
   public final boolean otherFlag;

   public NotesHomeLambda(boolean flag, List firstList, List secondList, List thirdList, List fourthList, NotesListActions actions, String text, c_2 callback, String otherText, Map map, List fifthList, boolean otherFlag) {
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
      // Arguments go out in the order they were captured; a reordered constructor must be mirrored
      // here. The scope is cast to v_2.
      return NotesHomeKt.buildNotesListContent(this.flag, this.firstList, this.secondList, this.thirdList, this.fourthList, this.actions, this.text, this.callback, this.otherText, this.map, this.fifthList, this.otherFlag, (v_2)scope);
   }
}
