package app.ui;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;

public final class MenuEntry {
   public final String name;
   public final Function0 onClick;
   public final boolean destructive;
   public final String tint;
   public final ImageVector icon;

   // mask bits mark parameters left at their defaults
   public MenuEntry(String name, Function0 onClick, boolean destructive, ImageVector icon, int mask) {
      // Bit 4 resets destructive to false and bit 16 resets icon to null, so mask 20 resets both.
      // Other bits are ignored.
      if ((mask & 4) != 0) {
         destructive = false;
      }

      if ((mask & 16) != 0) {
         icon = null;
      }

      this.name = name;
      this.onClick = onClick;
      this.destructive = destructive;
      // tint is always null, whatever the mask.
      this.tint = null;
      this.icon = icon;
   }
}
