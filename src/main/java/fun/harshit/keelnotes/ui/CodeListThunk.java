package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CodeListThunk implements Function0 {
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
      // classId 0 sets the ink width index on target (InkEditor's width presets); any other value
      // builds CodeScreen's index state, starting at index, for target as a List of blocks.
      if (this.classId != 0) {
         return SnapshotIntStateKt.mutableIntStateOf(this.index);
      }
      ((MutableIntState)this.target).setIntValue(this.index);
      return Unit.INSTANCE;
   }
}
