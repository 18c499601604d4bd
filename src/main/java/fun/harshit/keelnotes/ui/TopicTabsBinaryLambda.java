package fun.harshit.keelnotes.ui;

import E1.f_2;

import L.m_2;

import R1.a_2;
import R1.c_2;
import R1.e_2;

import X.q_2;

import java.util.List;

public final class TopicTabsBinaryLambda implements e_2 {
   // picks which of the two bodies invoke() runs
   public final int classId;
   public final String text;
   public final Object content;
   /**
    * Stored under the shared type f_2; invoke casts it back to the type its constructor took.
    */
   public final f_2 callback;
   public final q_2 modifier;
   public final int changed;
   public final int defaults;

   /**
    * classId 0: rerun the notes header with this sync state.
    */
   public TopicTabsBinaryLambda(String text, SyncUi content, a_2 callback, q_2 modifier, int changed, int defaults) {
      this.classId = 0;
      this.text = text;
      this.content = content;
      this.callback = callback;
      this.modifier = modifier;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * classId 1: recompose the topic chips from this list.
    */
   public TopicTabsBinaryLambda(List content, String text, c_2 callback, q_2 modifier, int changed, int defaults) {
      this.classId = 1;
      this.content = content;
      this.text = text;
      this.callback = callback;
      this.modifier = modifier;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      // Only the constructors set classId, so each cast below matches what was stored.
      switch(this.classId) {
      case 0:
         return NotesHomeKt.rerunNotesHeader(this.text, (SyncUi)this.content, (a_2)this.callback, this.modifier, this.changed, this.defaults, (m_2)composer, ((Integer)changedFlags).intValue());
      default:
         return TopicTabsKt.recomposeTopicChips((List)this.content, this.text, (c_2)this.callback, this.modifier, this.changed, this.defaults, (m_2)composer, ((Integer)changedFlags).intValue());
      }
   }
}
