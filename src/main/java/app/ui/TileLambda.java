/*
 * Replays one of two composable calls, and the constructor used decides which one. The
 * Modifier-first constructor sets kind 0 and stores a content lambda for Components.Section. The
 * Attachment-first constructor sets kind 1 and stores an Attachment for NotesTilesKt.NoteThumb.
 * payload is typed Object and is cast back in invoke, so its runtime type must match kind.
 */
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
   /**
    * Only the constructors assign this, to 0 or 1. invoke treats any nonzero value as the
    * NoteThumb case.
    */
   public final int kind;
   public final Modifier modifier;
   public final Object payload;
   public final int changedBits;
   public final int defaultBits;

   public TileLambda(Modifier modifier, Function2 payload, int changedBits, int defaultBits) {
      this.kind = 0;
      this.modifier = modifier;
      this.payload = payload;
      this.changedBits = changedBits;
      this.defaultBits = defaultBits;
   }

   public TileLambda(Attachment payload, Modifier modifier, int changedBits, int defaultBits) {
      this.kind = 1;
      this.payload = payload;
      this.modifier = modifier;
      this.changedBits = changedBits;
      this.defaultBits = defaultBits;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      switch (kind) {
         case 0:
            ((Number)changedArg).intValue();
            // Section gets changedBits with the lowest bit set and defaultBits as is; changedArg is
            // ignored.
            int changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
            // The cast holds because kind 0 comes only from the constructor whose payload
            // parameter is a Function2.
            Function2 content = (Function2)payload;
            Components.Section(modifier, content, composer, changed, defaultBits);
            return Unit.INSTANCE;
         default:
            // NoteThumb gets the same flags, and changedArg must be an Integer or the cast throws.
            int changedFlags = (Integer)changedArg;
            // Example: changedBits of 2 becomes 2 | 1 = 3 before updateChangedFlags. The local
            // changedFlags is not passed on.
            NotesTilesKt.NoteThumb(
               (Attachment)payload, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), defaultBits
            );
            return Unit.INSTANCE;
      }
   }
}
