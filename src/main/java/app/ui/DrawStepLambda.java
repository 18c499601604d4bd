package app.ui;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.ranges.RangesKt;
import fun.harshit.keelnotes.ui.NotesKitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Draw block shared by several canvases. Step 0 draws a dot with a fading ring scaled by the
// progress state, and any other step delegates to NotesKit's liveDotDraw (LiveDot).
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
            DrawScope $this$Canvas = (DrawScope)drawScopeArg;
            State progress = (State)payload;
            long color = drawColor;
            // With a null state, or a value of 0 or less, only the centre dot is drawn.
            if (progress != null) {
               float value = ((Number)progress.getValue()).floatValue();
               if (value > 0.0F) {
                  // Ring alpha falls as progress rises: value 0.5 gives 0.25 times the glow term,
                  // and value 1 gives 0. The glow term is 0 unless the theme is expressive.
                  long ringColor = ComposeCalls.copy(
                     color,
                     RangesKt.coerceIn(AppTheme.current().extras.getExpressive() ? AppTheme.current().extras.getGlow() : 0.0F, 0.0F, 1.0F)
                        * ((1.0F - value) * 0.5F)
                  );
                  // The radius is (value * 2.2 + 1) times half of the size's smaller side, so value 1
                  // gives 3.2 times.
                  ComposeCalls.drawCircle($this$Canvas, ringColor, (value * 2.2F + 1.0F) * (Math.min(ComposeCalls.width($this$Canvas), ComposeCalls.height($this$Canvas)) / 2.0F));
               }
            }

            ComposeCalls.drawCircle($this$Canvas, color, Math.min(ComposeCalls.width($this$Canvas), ComposeCalls.height($this$Canvas)) / 2.0F);
            return Unit.INSTANCE;
         }
         default:
            NotesKitKt.liveDotDraw((DrawScope)drawScopeArg, drawColor, (State)payload);
            return Unit.INSTANCE;
      }
   }
}
