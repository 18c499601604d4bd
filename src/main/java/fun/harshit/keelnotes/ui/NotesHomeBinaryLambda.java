/*
 * Re-runs ImmersiveWhile with the captured enabled value and changed mask each time it is invoked
 * with a composer.
 */
package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotesHomeBinaryLambda implements Function2 {
   public final boolean enabled;
   /** ImmersiveWhile's $changed mask. */
   public final int changed;

   public NotesHomeBinaryLambda(int changed, boolean enabled) {
      this.enabled = enabled;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      ((Integer)changedFlags).intValue();
      // The low bit is forced on for every call.
      NotesHomeKt.ImmersiveWhile(this.enabled, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
