package fun.harshit.keelnotes.ui;

import L.m_2;

import R1.c_2;
import R1.e_2;

import X.q_2;

import java.util.List;

/**
 * Replays rerunNotesListView with the captured arguments, so the list view can run again with the
 * same inputs.
 */
public final class NotesHomeStateLambda implements e_2 {
   public final List firstList;
   public final List secondList;
   public final List thirdList;
   public final String firstText;
   public final String secondText;
   public final String thirdText;
   public final c_2 firstCallback;
   public final String fourthText;
   public final c_2 secondCallback;
   public final boolean flag;
   public final c_2 thirdCallback;
   public final SyncUi syncUi;
   public final NotesListActions actions;
   public final q_2 modifier;
   /**
    * changed, changed1 and defaults are passed on as captured every time; only the composer and
    * changed flags come from the caller.
    */
   public final int changed;
   public final int changed1;
   public final int defaults;

   public NotesHomeStateLambda(List firstList, List secondList, List thirdList, String firstText, String secondText, String thirdText, c_2 firstCallback, String fourthText, c_2 secondCallback, boolean flag, c_2 thirdCallback, SyncUi syncUi, NotesListActions actions, q_2 modifier, int changed, int changed1, int defaults) {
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
      return NotesHomeKt.rerunNotesListView(this.firstList, this.secondList, this.thirdList, this.firstText, this.secondText, this.thirdText, this.firstCallback, this.fourthText, this.secondCallback, this.flag, this.thirdCallback, this.syncUi, this.actions, this.modifier, this.changed, this.changed1, this.defaults, (m_2)composer, ((Integer)changedFlags).intValue());
   }
}
