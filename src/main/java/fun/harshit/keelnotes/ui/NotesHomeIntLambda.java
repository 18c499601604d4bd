package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NotesHomeIntLambda implements Function1 {
   // picks which of the two bodies invoke() runs
   public final int classId;
   // The home tab (a MutableState<Int>) or the journal mood (a MutableIntState).
   public final MutableState state;

   public NotesHomeIntLambda(int classId, MutableState state) {
      this.classId = classId;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      int id = this.classId;
      // value must be a non-null Integer; classId 0 selects a tab, any other value sets the mood,
      // both with the same state.
      int selected = ((Integer)value).intValue();
      MutableState intState = this.state;
      switch(id) {
      case 0:
         intState.setValue(selected); break;
      default:
         ((MutableIntState) intState).setIntValue(selected);
      }
      return Unit.INSTANCE;
   }
}
