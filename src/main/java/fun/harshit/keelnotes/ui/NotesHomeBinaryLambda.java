package fun.harshit.keelnotes.ui;

import L.m_2;

import R1.e_2;

public final class NotesHomeBinaryLambda implements e_2 {
   public final boolean enabled;
   /**
    * Not a branch selector here; it goes straight to rerunImmersiveWhile along with enabled.
    */
   public final int classId;

   public NotesHomeBinaryLambda(int classId, boolean enabled) {
      this.enabled = enabled;
      this.classId = classId;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      return NotesHomeKt.rerunImmersiveWhile(this.enabled, this.classId, (m_2)composer, ((Integer)changedFlags).intValue());
   }
}
