package app.ui;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;

public final class IconSpec2 {
   public final String name;
   public final Function0 source;
   public final boolean filled;
   public final String tint;
   public final ImageVector extras;

   // mask bits mark parameters left at their defaults
   public IconSpec2(String name, Function0 source, boolean filled, ImageVector extras, int mask) {
      // Bit 4 resets filled to false and bit 16 resets extras to null, so mask 20 resets both.
      // Other bits are ignored.
      if ((mask & 4) != 0) {
         filled = false;
      }

      if ((mask & 16) != 0) {
         extras = null;
      }

      this.name = name;
      this.source = source;
      this.filled = filled;
      // tint is always null, whatever the mask.
      this.tint = null;
      this.extras = extras;
   }
}
