package app.ui;

import androidx.compose.ui.unit.LayoutDirection;
import fun.harshit.keelnotes.ui.NotesKitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Draw block shared by several canvases. Step 0 draws a dot with a fading ring scaled by the
// progress state, step 1 delegates to NotesKitKt.drawLiveDot, and any other step draws one
// horizontal line per graph offset, mirrored for right-to-left layouts.
public final class DrawStepLambda implements Function1 {
   public final int step;
   public final Object payload;
   public final long drawColor;

   public DrawStepLambda(int step, long drawColor, Object payload) {
      this.step = step;
      this.payload = payload;
      this.drawColor = drawColor;
   }

   @Override
   public final Object invoke(Object drawScopeArg) {
      switch (step) {
         case 0: {
            g0.f_2 $this$Canvas = (g0.f_2)drawScopeArg;
            L.n1_2 progress = (L.n1_2)payload;
            long color = drawColor;
            // With a null state, or a value of 0 or less, only the centre dot is drawn.
            if (progress != null) {
               float value = ((Number)progress.getValue()).floatValue();
               if (value > 0.0F) {
                  // Ring alpha falls as progress rises: value 0.5 gives 0.25 times the glow term,
                  // and value 1 gives 0. The glow term is 0 unless the theme is expressive.
                  long ringColor = e0.B_2.b(
                     color,
                     U.a_2.u(AppTheme.current().extras.expressive ? AppTheme.current().extras.glow : 0.0F, 0.0F, 1.0F)
                        * ((1.0F - value) * 0.5F)
                  );
                  // The radius is (value * 2.2 + 1) times half of d0.k_2.c(size), so value 1 gives
                  // 3.2 times.
                  g0.f_2.p((value * 2.2F + 1.0F) * (d0.k_2.c($this$Canvas.e()) / 2.0F), 124, ringColor, 0L, $this$Canvas);
               }
            }

            g0.f_2.p(0.0F, 126, color, 0L, $this$Canvas);
            return Unit.INSTANCE;
         }
         case 1:
            return NotesKitKt.drawLiveDot((L.n1_2)payload, drawColor, (g0.f_2)drawScopeArg);
         default: {
            g0.f_2 $this$Canvas = (g0.f_2)drawScopeArg;
            PolyGraph graph = (PolyGraph)payload;
            graph.scrollOffset.h();
            // The stroke is never thinner than 1.0.
            float strokeWidth = Math.max(1.0F, $this$Canvas.P(0.5F));
            boolean rtl = $this$Canvas.getLayoutDirection() == LayoutDirection.Rtl;
            // yOffsets must be at least as long as xOffsets, or the loop throws.
            int count = graph.xOffsets.length;

            for (int index = 0; index < count; index++) {
               // An entry of xOffsets gives the vertical position, and yOffsets gives the inset
               // from the start edge.
               float y = graph.xOffsets[index];
               float inset = graph.yOffsets[index];
               float startX = rtl ? 0.0F : inset;
               float endX = d0.k_2.d($this$Canvas.e());
               // In right-to-left layouts the inset comes off the end, so the line runs from 0 to
               // width minus inset.
               if (rtl) {
                  endX -= inset;
               }

               // Shifts the line up by half the stroke, e.g. by 0.5 for a 1.0 stroke.
               float lineY = y - strokeWidth / 2.0F;
               long start = U.c_2.h(startX, lineY);
               long end = U.c_2.h(endX, lineY);
               g0.f_2.Y($this$Canvas, drawColor, start, end, strokeWidth, 0, 496);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
