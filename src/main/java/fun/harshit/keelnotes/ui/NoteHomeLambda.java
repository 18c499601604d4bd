package fun.harshit.keelnotes.ui;

import C0.A_2;

import R1.c_2;

import fun.harshit.keelnotes.data.Note;

public final class NoteHomeLambda implements c_2 {
   public final String label;
   public final Note note;
   public final String detail;
   public final int index;
   public final int flags;

   public NoteHomeLambda(String label, Note note, String detail, int index, int flags) {
      this.label = label;
      this.note = note;
      this.detail = detail;
      this.index = index;
      this.flags = flags;
   }

   /**
    * The receiver is cast to A_2, so a receiver of another type throws ClassCastException.
    */
   @Override
   public final Object invoke(Object receiver) {
      return NotesHomeKt.announceNoteCard(this.label, this.note, this.detail, this.index, this.flags, (A_2)receiver);
   }
}
