/*
 * Runs one of two click actions bound to a segment index. The first constructor (classId 0) writes
 * the index into an int state and sets a second state to false; the second (classId 1) passes its
 * View, callback and index to segmentClick.
 */
package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.view.View;

public final class ViewSegmentsThunk implements Function0 {
   public final Object primary;
   // picks which of the two bodies invoke() runs
   public final int classId;
   public final int index;
   public final Object secondary;

   /**
    * Sets classId 0, so invoke selects an ink color at this index and leaves the eraser.
    */
   public ViewSegmentsThunk(int index, MutableIntState primary, MutableState secondary) {
      this.classId = 0;
      this.index = index;
      this.primary = primary;
      this.secondary = secondary;
   }

   /**
    * Takes its arguments in a different order from the first constructor, with the index last;
    * primary holds a View and secondary a Function1.
    */
   public ViewSegmentsThunk(View primary, Function1 secondary, int index) {
      this.classId = 1;
      this.primary = primary;
      this.secondary = secondary;
      this.index = index;
   }

   @Override
   public final Object invoke() {
      int value;
      switch(this.classId) {
      case 0:
         // Both states are written in one call, the index first and then false.
         MutableState state = (MutableState)this.secondary;
         value = this.index;
         ((MutableIntState)this.primary).setIntValue(value);
         state.setValue(false);
         return Unit.INSTANCE;
      default:
         value = this.index;
         NotesKitKt.segmentClick((View)this.primary, (Function1)this.secondary, value);
         return Unit.INSTANCE;
      }
   }
}
