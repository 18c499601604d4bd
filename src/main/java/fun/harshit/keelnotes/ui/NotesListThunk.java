package fun.harshit.keelnotes.ui;

import R1.a_2;

import fun.harshit.keelnotes.data.Note;

/**
 * One note action per instance, bound to the given actions and note.
 */
public final class NotesListThunk implements a_2 {
   public final NotesListActions actions;
   public final Note note;
   // picks which note action invoke() runs
   public final int classId;

   public NotesListThunk(NotesListActions actions, Note note, int classId) {
      this.classId = classId;
      this.actions = actions;
      this.note = note;
   }

   @Override
   public final Object invoke() {
      // 0 pins, 1 opens and 2 trashes; any other id, negatives included, opens the note as pinned.
      int id = this.classId;
      if(id != 0) {
         if(id != 1) {
            return id != 2 ? NotesHomeKt.openPinnedNote(this.actions, this.note) : NotesHomeKt.trashNote(this.actions, this.note);
         } else {
            return NotesHomeKt.openNote(this.actions, this.note);
         }
      } else {
         return NotesHomeKt.pinNote(this.actions, this.note);
      }
   }
}
