package fun.harshit.keelnotes.ui;

import R1.a_2;

import fun.harshit.keelnotes.data.Note;

public final class NoteActionThunk implements a_2 {
   public final Note note;
   // picks which state factory invoke() runs
   public final int classId;

   public NoteActionThunk(Note note, int classId) {
      this.classId = classId;
      this.note = note;
   }

   @Override
   public final Object invoke() {
      // 0 and 1 build journal body and mood state, and 2 to 5 build editor state; any other id
      // restores the note.
      switch(this.classId) {
      case 0:
         return JournalScreenKt.bodyState(this.note);
      case 1:
         return JournalScreenKt.moodState(this.note);
      case 2:
         return NoteEditorKt.noteState(this.note);
      case 3:
         return NoteEditorKt.titleState(this.note);
      case 4:
         return NoteEditorKt.bodyState(this.note);
      case 5:
         return NoteEditorKt.contentState(this.note);
      default:
         return NotesHomeKt.restoreNote(this.note);
      }
   }
}
