package fun.harshit.keelnotes.ui;

import C0.A_2;

import L.K_2;

import R1.c_2;

import android.view.View;

public final class ViewOrTileLambda implements c_2 {
   // picks which of the two bodies invoke() runs
   public final int classId;
   public final Object target;
   public final boolean flag;

   /**
    * classId 0 expects a View target and registers the immersive effect; any other value expects a
    * String for tile semantics.
    */
   public ViewOrTileLambda(int classId, Object target, boolean flag) {
      this.classId = classId;
      this.target = target;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object scope) {
      return this.classId != 0 ? NotesTilesKt.setNoteTileSemantics((String)this.target, this.flag, (A_2)scope) : NotesHomeKt.registerImmersiveEffect((View)this.target, this.flag, (K_2)scope);
   }
}
