package fun.harshit.keelnotes.ui;

import L.g0_2;

import R1.c_2;

public final class NotesHomeIntLambda implements c_2 {
   // picks which of the two bodies invoke() runs
   public final int classId;
   public final g0_2 state;

   public NotesHomeIntLambda(int classId, g0_2 state) {
      this.classId = classId;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      int id = this.classId;
      // value must be a non-null Integer; classId 0 selects a tab, any other value sets the mood,
      // both with the same state.
      int selected = ((Integer)value).intValue();
      g0_2 intState = this.state;
      switch(id) {
      case 0:
         return NotesHomeKt$NotesHome$6$2.selectTab(selected, intState);
      default:
         return JournalScreenKt.setMood(selected, intState);
      }
   }
}
