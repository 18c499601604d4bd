package fun.harshit.keelnotes.ui;

import L.m_2;

import R1.a_2;
import R1.c_2;
import R1.e_2;

import fun.harshit.keelnotes.data.Note;
import fun.harshit.keelnotes.data.Topic;

import java.util.List;

public final class JournalTopicThunk implements e_2 {
   /**
    * first, second and third change type with classId; only the constructors set them, so the
    * casts in invoke always match.
    */
   public final Object first;
   // picks which of the three bodies invoke() runs
   public final int classId;
   public final Object second;
   public final Object third;
   public final int changed;
   public final boolean flag;

   /**
    * classId 2: rerun the pinned tile for this note and topic.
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
    * classId 1: rerun the note menu with this click handler and note.
    */
   public JournalTopicThunk(boolean flag, a_2 first, Note second, NotesListActions third, int changed) {
      this.classId = 1;
      this.flag = flag;
      this.first = first;
      this.second = second;
      this.third = third;
      this.changed = changed;
   }

   /**
    * classId 0: render the journal screen from these entries.
    */
   public JournalTopicThunk(List first, String second, c_2 third, boolean flag, int changed) {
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
      // Every branch unboxes changedFlags, so it must be a non-null Integer.
      switch(this.classId) {
      case 0:
         List entries = (List)this.first;
         String text = (String)this.second;
         c_2 callback = (c_2)this.third;
         flagValue = this.flag;
         changedValue = this.changed;
         return JournalScreenKt.renderJournalScreen(entries, text, callback, flagValue, changedValue, (m_2)composer, ((Integer)changedFlags).intValue());
      case 1:
         a_2 onClick = (a_2)this.first;
         Note note = (Note)this.second;
         actions = (NotesListActions)this.third;
         changedValue = this.changed;
         int flags = ((Integer)changedFlags).intValue();
         flagValue = this.flag;
         return NotesHomeKt.rerunNoteMenu(flagValue, onClick, note, actions, changedValue, (m_2)composer, flags);
      default:
         Note pinnedNote = (Note)this.first;
         flagValue = this.flag;
         Topic topic = (Topic)this.second;
         NotesListActions tileActions = (NotesListActions)this.third;
         changedValue = this.changed;
         return NotesHomeKt.rerunPinnedTile(pinnedNote, flagValue, topic, tileActions, changedValue, (m_2)composer, ((Integer)changedFlags).intValue());
      }
   }
}
