/*
 * Replays one of two composables with captured arguments: NotesHeader when built by the first
 * constructor (classId 0), or TopicChips when built by the second (classId 1). Both forms share
 * the text, content, callback, modifier, changed and defaults fields, with content and callback
 * holding different types per form, and invoke casts them back by classId. The changedFlags
 * argument is not read; the captured mask with its low bit set goes out instead, along with the
 * raw defaults.
 */
package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class TopicTabsBinaryLambda implements Function2 {
   // picks which of the two bodies invoke() runs
   public final int classId;
   public final String text;
   public final Object content;
   /**
    * Stored under the shared type Function; invoke casts it back to the type its constructor took.
    */
   public final Function callback;
   public final Modifier modifier;
   public final int changed;
   public final int defaults;

   /**
    * NotesHeader form: content holds a SyncUi and callback a Function0.
    */
   public TopicTabsBinaryLambda(String text, SyncUi content, Function0 callback, Modifier modifier, int changed, int defaults) {
      this.classId = 0;
      this.text = text;
      this.content = content;
      this.callback = callback;
      this.modifier = modifier;
      this.changed = changed;
      this.defaults = defaults;
   }

   /**
    * TopicChips form: content holds a List and callback a Function1, and the list comes before the
    * text, matching the order of TopicChips' parameters.
    */
   public TopicTabsBinaryLambda(List content, String text, Function1 callback, Modifier modifier, int changed, int defaults) {
      this.classId = 1;
      this.content = content;
      this.text = text;
      this.callback = callback;
      this.modifier = modifier;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      switch(this.classId) {
      case 0:
         NotesHomeKt.NotesHeader(this.text, (SyncUi)this.content, (Function0)this.callback, this.modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
         break;
      default:
         TopicTabsKt.TopicChips((List)this.content, this.text, (Function1)this.callback, this.modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
      }
      return Unit.INSTANCE;
   }
}
