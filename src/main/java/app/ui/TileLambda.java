package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import fun.harshit.keelnotes.data.Attachment;
import fun.harshit.keelnotes.ui.NotesTilesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restart lambda for Components.Section (kind 0) or NotesTilesKt.NoteThumb (kind 1).
public final class TileLambda implements Function2 {
   public final int kind;
   public final Modifier modifier;
   public final Object payload;
   public final int width;
   public final int height;

   /**
    * The constructor used sets kind: this one gives 0, and the Attachment one gives 1.
    */
   public TileLambda(Modifier modifier, Function2 payload, int width, int height) {
      this.kind = 0;
      this.modifier = modifier;
      this.payload = payload;
      this.width = width;
      this.height = height;
   }

   public TileLambda(Attachment payload, Modifier modifier, int width, int height) {
      this.kind = 1;
      this.payload = payload;
      this.modifier = modifier;
      this.width = width;
      this.height = height;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      switch (kind) {
         case 0:
            ((Number)changedArg).intValue();
            // For Section, width carries the changed flags with the lowest bit set and height
            // carries the defaults mask; changedArg is ignored.
            int changed = RecomposeScopeImplKt.updateChangedFlags(width | 1);
            Function2 content = (Function2)payload;
            int defaults = height;
            Components.Section(modifier, content, composer, changed, defaults);
            return Unit.INSTANCE;
         default:
            // For thumbnails too, width carries the changed flags (lowest bit set) and height the
            // defaults mask, and changedArg must be an Integer or the cast throws.
            int changedFlags = (Integer)changedArg;
            NotesTilesKt.NoteThumb(
               (Attachment)payload, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(width | 1), height
            );
            return Unit.INSTANCE;
      }
   }
}
