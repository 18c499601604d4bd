/*
 * Holds the arguments of one of three composable calls (JournalScreen, NoteMenu or PinnedTile) and
 * replays that call when invoked with a composer. Each constructor fixes classId to its own value
 * and stores its arguments in the shared first, second and third slots, so what a slot holds
 * depends on classId, and invoke casts the slots back to match. The changedFlags argument of
 * invoke is never read; the mask passed on comes from the captured changed.
 */
package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import fun.harshit.keelnotes.data.Note;
import fun.harshit.keelnotes.data.Topic;

import java.util.List;

public final class JournalTopicThunk implements Function2 {
   public final Object first;
   // picks which of the three bodies invoke() runs
   public final int classId;
   public final Object second;
   public final Object third;
   public final int changed;
   public final boolean flag;

   /**
    * PinnedTile form, classId 2: first holds the note, second the topic and third the list
    * actions.
    */
   public JournalTopicThunk(Note first, boolean flag, Topic second, NotesListActions third, int changed) {
      this.classId = 2;
      this.first = first;
      this.flag = flag;
      this.second = second;
      this.third = third;
      this.changed = changed;
   }

   /**
    * NoteMenu form, classId 1: here first holds the click callback rather than a note, so invoke
    * casts it to Function0.
    */
   public JournalTopicThunk(boolean flag, Function0 first, Note second, NotesListActions third, int changed) {
      this.classId = 1;
      this.flag = flag;
      this.first = first;
      this.second = second;
      this.third = third;
      this.changed = changed;
   }

   /**
    * JournalScreen form, classId 0: first is the entry list, second the text and third the
    * callback taking one argument.
    */
   public JournalTopicThunk(List first, String second, Function1 third, boolean flag, int changed) {
      this.classId = 0;
      this.first = first;
      this.second = second;
      this.third = third;
      this.flag = flag;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      int changedValue;
      NotesListActions actions;
      boolean flagValue;
      // Every branch re-runs its composable with the captured changed mask, its low bit set.
      switch(this.classId) {
      case 0:
         List entries = (List)this.first;
         String text = (String)this.second;
         Function1 callback = (Function1)this.third;
         flagValue = this.flag;
         changedValue = this.changed;
         JournalScreenKt.JournalScreen(entries, text, callback, flagValue, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
         return Unit.INSTANCE;
      // NoteMenu takes the flag ahead of the callback, so its argument order differs from the
      // order of the slots.
      case 1:
         Function0 onClick = (Function0)this.first;
         Note note = (Note)this.second;
         actions = (NotesListActions)this.third;
         changedValue = this.changed;
         int flags = RecomposeScopeImplKt.updateChangedFlags(changedValue | 1);
         flagValue = this.flag;
         NotesHomeKt.NoteMenu(flagValue, onClick, note, actions, (Composer)composer, flags);
         return Unit.INSTANCE;
      // Reached for any classId other than 0 and 1; only the PinnedTile constructor sets such a
      // value, namely 2.
      default:
         Note pinnedNote = (Note)this.first;
         flagValue = this.flag;
         Topic topic = (Topic)this.second;
         NotesListActions tileActions = (NotesListActions)this.third;
         changedValue = this.changed;
         NotesHomeKt.PinnedTile(pinnedNote, flagValue, topic, tileActions, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(changedValue | 1));
         return Unit.INSTANCE;
      }
   }
}
