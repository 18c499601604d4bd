/*
 * Holds seventeen captured values, fourteen list-view arguments and three int masks, and forwards
 * them in constructor order to NotesListView, adding only the composer it receives. The
 * changedFlags argument of invoke is unboxed and then discarded.
 */
package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Replays NotesListView with the captured arguments, so the list view can run again with the
 * same inputs.
 */
public final class NotesHomeStateLambda implements Function2 {
   public final List live;
   public final List shown;
   public final List topics;
   public final String selectedId;
   public final String topicTab;
   public final String tag;
   public final Function1 onTag;
   public final String query;
   public final Function1 onQuery;
   public final boolean grid;
   public final Function1 onGrid;
   public final SyncUi syncUi;
   public final NotesListActions actions;
   public final Modifier modifier;
   /**
    * changed (with its low bit set), changed1 and defaults are passed on as captured every time;
    * only the composer comes from the caller.
    */
   public final int changed;
   /**
    * Unlike changed, changed1 goes through updateChangedFlags without its low bit being set.
    */
   public final int changed1;
   /**
    * Forwarded raw, with no updateChangedFlags call, so NotesListView gets the same defaults mask
    * on every replay.
    */
   public final int defaults;

   public NotesHomeStateLambda(List live, List shown, List topics, String selectedId, String topicTab, String tag, Function1 onTag, String query, Function1 onQuery, boolean grid, Function1 onGrid, SyncUi syncUi, NotesListActions actions, Modifier modifier, int changed, int changed1, int defaults) {
      this.live = live;
      this.shown = shown;
      this.topics = topics;
      this.selectedId = selectedId;
      this.topicTab = topicTab;
      this.tag = tag;
      this.onTag = onTag;
      this.query = query;
      this.onQuery = onQuery;
      this.grid = grid;
      this.onGrid = onGrid;
      this.syncUi = syncUi;
      this.actions = actions;
      this.modifier = modifier;
      this.changed = changed;
      this.changed1 = changed1;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      ((Integer)changedFlags).intValue();
      // The order must match NotesListView's parameters exactly; several neighbours share a type
      // (the runs of String and Function1 fields), so a swap would still compile and would pass
      // values to the wrong parameters.
      NotesHomeKt.NotesListView(this.live, this.shown, this.topics, this.selectedId, this.topicTab, this.tag, this.onTag, this.query, this.onQuery, this.grid, this.onGrid, this.syncUi, this.actions, this.modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
      return Unit.INSTANCE;
   }
}
