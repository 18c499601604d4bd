package fun.harshit.keelnotes.ui;

import L.j0_2;

import R1.a_2;
import R1.f_2;

import fun.harshit.keelnotes.data.InkHistory;

import java.util.List;

/**
 * classId 0 saves ink; every other value confirms an archive, with the same fields read as
 * different types.
 */
public final class InkEditorThunk implements a_2 {
   // picks which of the two bodies invoke() runs
   public final int classId;
   public final Object target;
   public final Object source;
   public final Object payload;
   public final Object handler;
   public final j0_2 state;

   public InkEditorThunk(Object target, Object source, Object payload, Object handler, j0_2 state, int classId) {
      this.classId = classId;
      this.target = target;
      this.source = source;
      this.payload = payload;
      this.handler = handler;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // Fields must hold the types this branch casts to, or invoke throws ClassCastException.
      switch(this.classId) {
      case 0:
         return InkCanvasKt$InkEditor$1.saveInk((InkHistory)this.target, (Q0.c_2)this.source, (List)this.payload, (f_2)this.handler, this.state);
      default:
         return TopicTabsKt.confirmArchive((String)this.target, (TopicDialog)this.source, (R1.c_2)this.payload, (TopicActions)this.handler, this.state);
      }
   }
}
