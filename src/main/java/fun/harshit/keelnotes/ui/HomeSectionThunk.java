package fun.harshit.keelnotes.ui;

import C1.D0_2;

import R1.a_2;

public final class HomeSectionThunk implements a_2 {
   public final D0_2 state;
   // picks which menu invoke() dismisses
   public final int classId;

   public HomeSectionThunk(D0_2 state, int classId) {
      this.classId = classId;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // classId 0 dismisses the note menu; any other value dismisses the pinned menu.
      return this.classId != 0 ? NotesHomeKt.dismissPinnedMenu(this.state) : NotesHomeKt.dismissNoteMenu(this.state);
   }
}
