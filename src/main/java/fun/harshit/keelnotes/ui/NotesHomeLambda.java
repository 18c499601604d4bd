/*
 * Captures the inputs of the notes list and, when invoked on a LazyStaggeredGridScope, passes them
 * to buildNotesListContent to build the content in that grid scope. Every field is final and set
 * once by the constructor, so repeated calls pass the same references.
 */
package fun.harshit.keelnotes.ui;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Map;

public final class NotesHomeLambda implements Function1 {
   public final boolean flag;
   public final List live;
   public final List pinned;
   public final List rest;
   public final List tags;
   public final NotesListActions actions;
   public final String tag;
   public final Function1 onTag;
   public final String selectedId;
   public final Map topicById;
   public final List fifthList;
   public final boolean otherFlag;

   /**
    * Takes twelve values, but only the nine from live through topicById reach invoke; flag,
    * fifthList and otherFlag are stored and never read.
    */
   public NotesHomeLambda(boolean flag, List live, List pinned, List rest, List tags, NotesListActions actions, String tag, Function1 onTag, String selectedId, Map topicById, List fifthList, boolean otherFlag) {
      this.flag = flag;
      this.live = live;
      this.pinned = pinned;
      this.rest = rest;
      this.tags = tags;
      this.actions = actions;
      this.tag = tag;
      this.onTag = onTag;
      this.selectedId = selectedId;
      this.topicById = topicById;
      this.fifthList = fifthList;
      this.otherFlag = otherFlag;
   }

   @Override
   public final Object invoke(Object scope) {
      // Arguments go out in the order they were captured, after the grid scope (the receiver);
      // a reordered constructor must be mirrored here. flag, fifthList and otherFlag have no
      // place in buildNotesListContent.
      NotesHomeKt.buildNotesListContent((LazyStaggeredGridScope)scope, this.live, this.pinned, this.rest, this.tags, this.actions, this.tag, this.onTag, this.selectedId, this.topicById);
      // Callers always get Unit back, whatever buildNotesListContent does.
      return Unit.INSTANCE;
   }
}
