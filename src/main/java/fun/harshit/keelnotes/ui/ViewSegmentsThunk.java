package fun.harshit.keelnotes.ui;

import L.g0_2;
import L.j0_2;

import R1.a_2;
import R1.c_2;

import android.view.View;

public final class ViewSegmentsThunk implements a_2 {
   public final Object primary;
   // picks which of the two bodies invoke() runs
   public final int classId;
   public final int index;
   public final Object secondary;

   /**
    * Sets classId 0, so invoke selects an ink color at this index.
    */
   public ViewSegmentsThunk(int index, g0_2 primary, j0_2 secondary) {
      this.classId = 0;
      this.index = index;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Sets classId 1, so invoke selects the segment at this index for the view.
    */
   public ViewSegmentsThunk(View primary, c_2 secondary, int index) {
      this.classId = 1;
      this.primary = primary;
      this.secondary = secondary;
      this.index = index;
   }

   @Override
   public final Object invoke() {
      int value;
      // Only the constructors set classId, so the casts in each branch match the stored field
      // types.
      switch(this.classId) {
      case 0:
         j0_2 state = (j0_2)this.secondary;
         value = this.index;
         return InkCanvasKt$InkEditor$1.selectColor(value, (g0_2)this.primary, state);
      default:
         value = this.index;
         return NotesKitKt$SlidingSegments$1.selectSegment((View)this.primary, (c_2)this.secondary, value);
      }
   }
}
