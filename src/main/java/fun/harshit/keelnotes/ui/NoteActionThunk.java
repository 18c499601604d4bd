package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import fun.harshit.keelnotes.NotesEnv;
import fun.harshit.keelnotes.data.Edit;
import fun.harshit.keelnotes.data.Note;

public final class NoteActionThunk implements Function0 {
   public final Note note;
   // picks which state factory invoke() runs
   public final int classId;

   public NoteActionThunk(Note note, int classId) {
      this.classId = classId;
      this.note = note;
   }

   @Override
   public final Object invoke() {
      // 0 and 1 build journal body and mood state, and 2 to 5 build editor state (pin, title, body,
      // attachments), each from the note or empty when it is null; any other id restores the note.
      Note n = this.note;
      switch(this.classId) {
      case 0:
         return SnapshotStateKt.mutableStateOf(n == null ? "" : n.getBody(), SnapshotStateKt.structuralEqualityPolicy());
      case 1:
         return SnapshotIntStateKt.mutableIntStateOf(n == null ? 0 : n.getMood());
      case 2:
         return SnapshotStateKt.mutableStateOf(n != null && n.getPinned(), SnapshotStateKt.structuralEqualityPolicy());
      case 3:
         return SnapshotStateKt.mutableStateOf(n == null ? "" : n.getTitle(), SnapshotStateKt.structuralEqualityPolicy());
      case 4:
         MutableState body = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
         NoteEditorKt.apply(body, new Edit(n == null ? "" : n.getBody(), 0, 0)); return body;
      case 5:
         return SnapshotStateKt.mutableStateOf(n == null ? CollectionsKt.emptyList() : n.getAttachments(), SnapshotStateKt.structuralEqualityPolicy());
      default:
         return NotesEnv.INSTANCE.restore(this.note.getId());
      }
   }
}
