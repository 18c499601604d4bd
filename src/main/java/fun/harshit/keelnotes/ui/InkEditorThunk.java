package fun.harshit.keelnotes.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import app.ui.AppTheme;
import fun.harshit.keelnotes.data.InkDoc;
import fun.harshit.keelnotes.data.InkMath;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import fun.harshit.keelnotes.data.InkHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * classId 0 saves ink; every other value confirms an archive, with the same fields read as
 * different types.
 */
public final class InkEditorThunk implements Function0 {
   // picks which of the two bodies invoke() runs
   public final int classId;
   public final Object target;
   public final Object source;
   public final Object payload;
   public final Object handler;
   public final MutableState state;

   public InkEditorThunk(Object target, Object source, Object payload, Object handler, MutableState state, int classId) {
      this.classId = classId;
      this.target = target;
      this.source = source;
      this.payload = payload;
      this.handler = handler;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      // Fields must hold the types this branch casts to, or invoke throws ClassCastException.
      switch(this.classId) {
      case 0: {
         // InkEditor's Save: with strokes on a measured canvas, render the PNG (widths as dp
         // numbers) and hand on the doc, the bytes and the pixel size.
         InkHistory history = (InkHistory)this.target;
         Pair size = (Pair)this.state.getValue();
         int w = (Integer)size.getFirst();
         int h = (Integer)size.getSecond();
         if (!InkMath.INSTANCE.isBlank(history.getStrokes()) && w > 0 && h > 0) {
            InkDoc doc = new InkDoc(w, h, ((Density)this.source).getDensity(), history.getStrokes());
            List<Float> widths = new ArrayList<>();
            for (Dp dp : InkCanvasKt.inkWidthsDp()) widths.add(dp.getValue());
            Pair png = InkCanvasKt.renderInkPng(doc, (List)this.payload, widths, AppTheme.current().background());
            ((Function3)this.handler).invoke(doc, png.getFirst(), png.getSecond());
         }
         return Unit.INSTANCE;
      }
      default: {
         // TopicsSheet's Archive confirm: clear the filter if it is this topic, archive, close.
         String id = ((TopicDialog.Archive)this.source).getTopic().getId();
         if (id.equals(this.target)) ((Function1)this.payload).invoke(null);
         ((TopicActions)this.handler).getOnArchive().invoke(id);
         this.state.setValue(null);
         return Unit.INSTANCE;
      }
      }
   }
}
