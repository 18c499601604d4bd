package fun.harshit.keelnotes.ui;

import L.g0_2;

import R1.a_2;

import java.util.List;

public final class CodeListThunk implements a_2 {
   public final Object target;
   // picks which of the two bodies invoke() runs
   public final int classId;
   public final int index;

   public CodeListThunk(int index, int classId, Object target) {
      this.classId = classId;
      this.index = index;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      // classId 0 sets the ink width index on target; any other value builds a code index state
      // from target as a List.
      return this.classId != 0 ? CodeScreenKt.createCodeIndexState(this.index, (List)this.target) : InkCanvasKt$InkEditor$1.setWidthIndex(this.index, (g0_2)this.target);
   }
}
