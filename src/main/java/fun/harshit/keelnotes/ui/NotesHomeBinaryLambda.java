package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotesHomeBinaryLambda implements Function2 {
   public final boolean enabled;
   /**
    * Not a branch selector here; it is the $changed mask ImmersiveWhile re-runs with.
    */
   public final int classId;

   public NotesHomeBinaryLambda(int classId, boolean enabled) {
      this.enabled = enabled;
      this.classId = classId;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      ((Integer)changedFlags).intValue();
      NotesHomeKt.ImmersiveWhile(this.enabled, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.classId | 1));
      return Unit.INSTANCE;
   }
}
