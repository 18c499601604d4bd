package fun.harshit.keelnotes.ui;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.view.View;

public final class ViewOrTileLambda implements Function1 {
   // picks which of the two bodies invoke() runs
   public final int classId;
   public final Object target;
   public final boolean flag;

   /**
    * classId 0 expects a View target and registers the immersive effect (the effect scope is not
    * needed); any other value expects a String, the tile's label, for its semantics.
    */
   public ViewOrTileLambda(int classId, Object target, boolean flag) {
      this.classId = classId;
      this.target = target;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object scope) {
      if (this.classId == 0) return NotesHomeKt.registerImmersiveEffect((View)this.target, this.flag);
      SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver)scope, (String)this.target);
      SemanticsPropertiesKt.setSelected((SemanticsPropertyReceiver)scope, this.flag);
      return Unit.INSTANCE;
   }
}
