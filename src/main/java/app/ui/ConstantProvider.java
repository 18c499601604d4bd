/*
 * Produces a fresh default value on each invoke, chosen by the index fixed at construction.
 * Indices 0 to 6 give plain constants: 0, false, true or a string. Every other index builds a
 * vector icon through RoundedIcons.buildIcon. Animations uses index 2 as the factory of its
 * composition local. Nothing is cached, so repeated calls with an icon index build a new object
 * each time.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

// Default-value factory; index selects a composition local default or the icon to build.
public final class ConstantProvider implements Function0 {
   /**
    * Set once in the constructor. invoke does no bounds check, so the switch alone decides what
    * each value yields.
    */
   public final int index;

   public ConstantProvider(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      return switch (index) {
         // Indices 0 and 2 both return a boxed Integer 0. Indices 1, 4 and 5 all return
         // Boolean.FALSE.
         case 0 -> 0;
         case 1 -> Boolean.FALSE;
         case 2 -> 0;
         case 3 -> Boolean.TRUE;
         case 4 -> Boolean.FALSE;
         case 5 -> Boolean.FALSE;
         case 6 -> "";
         // Every call runs RoundedIcons.buildIcon again and nothing is cached here, so a caller that
         // needs one shared instance must keep it.
         case 7 -> RoundedIcons.buildIcon("DsBook",
               "M6 3h12a2 2 0 0 1 2 2v14a2 2 0 0 1-2 2H6a2 2 0 0 1-2-2V5a2 2 0 0 1 2-2z M9 7h7v2H9z M9 11h7v2H9z",
               true, true, 0.0F, null, 48);
         // Each icon call passes, by position, a name, a path string, two booleans, a float, a
         // second path string or null, and a final int, in the order RoundedIcons.buildIcon takes
         // them.
         case 8 -> RoundedIcons.buildIcon("DsPlayPause", "M3.5 6l7.5 6-7.5 6z M13.5 6H16v12h-2.5z M18 6h2.5v12H18z", true, false,
               0.0F, null, 56);
         case 9 -> RoundedIcons.buildIcon("DsBookO",
               "M6 3h12a2 2 0 0 1 2 2v14a2 2 0 0 1-2 2H6a2 2 0 0 1-2-2V5a2 2 0 0 1 2-2z M9 8h7 M9 12h7", false,
               false, 0.0F, null, 56);
         // The icons at indices 10, 11 and 12 share the same first path and the same flags. They
         // differ only in the second path string.
         case 10 -> RoundedIcons.buildIcon("DsVolUp", "M3.5 9.5H7l4.5-4v13L7 14.5H3.5z", true, false, 0.0F,
               "M15.5 9a4 4 0 0 1 0 6 M18.2 6.2a8 8 0 0 1 0 11.6", 24);
         case 11 -> RoundedIcons.buildIcon("DsVolDown", "M3.5 9.5H7l4.5-4v13L7 14.5H3.5z", true, false, 0.0F,
               "M15.5 9a4 4 0 0 1 0 6", 24);
         case 12 -> RoundedIcons.buildIcon("DsVolMute", "M3.5 9.5H7l4.5-4v13L7 14.5H3.5z", true, false, 0.0F,
               "M15.5 9.5l5 5 M20.5 9.5l-5 5", 24);
         case 13 -> RoundedIcons.buildIcon("DsPause", "M7 5h3.5v14H7z M13.5 5H17v14h-3.5z", true, false, 0.0F, null, 56);
         case 14 -> RoundedIcons.buildIcon("DsHeadphones", "M4 15v-3a8 8 0 0 1 16 0v3", false, false, 0.0F,
               "M4 14h3v6H5a1 1 0 0 1-1-1z M20 14h-3v6h2a1 1 0 0 0 1-1z", 24);
         // This call repeats index 14's paths and booleans. It differs in the float, 1.5 instead
         // of 0, and in the final int, 8 instead of 24.
         case 15 -> RoundedIcons.buildIcon("DsHeadphonesO", "M4 15v-3a8 8 0 0 1 16 0v3", false, false, 1.5F,
               "M4 14h3v6H5a1 1 0 0 1-1-1z M20 14h-3v6h2a1 1 0 0 0 1-1z", 8);
         case 16 -> RoundedIcons.buildIcon("DsDownload", "M12 4v11 M7.5 11l4.5 4.5 4.5-4.5 M5 20h14", false, false, 0.0F, null, 56);
         case 17 -> RoundedIcons.buildIcon("DsBookmark", "M7 4h10a1 1 0 0 1 1 1v15l-6-4-6 4V5a1 1 0 0 1 1-1z", false, false, 0.0F,
               null, 56);
         case 18 -> RoundedIcons.buildIcon("DsSpark",
               "M12 3c.6 4.6 2.4 6.4 7 7-4.6.6-6.4 2.4-7 7-.6-4.6-2.4-6.4-7-7 4.6-.6 6.4-2.4 7-7z M19 14.5c.3 1.8.9 2.4 2.7 2.7-1.8.3-2.4.9-2.7 2.7-.3-1.8-.9-2.4-2.7-2.7 1.8-.3 2.4-.9 2.7-2.7z",
               true, false, 0.0F, null, 56);
         case 19 -> RoundedIcons.buildIcon("DsRewind", "M11 6L3 12l8 6z M21 6l-8 6 8 6z", true, false, 0.0F, null, 56);
         case 20 -> RoundedIcons.buildIcon("DsForward", "M3 6l8 6-8 6z M13 6l8 6-8 6z", true, false, 0.0F, null, 56);
         case 21 -> RoundedIcons.buildIcon("DsPaw",
               "M5 10a2 2 0 1 0 4 0a2 2 0 1 0-4 0z M8.5 6.5a2 2 0 1 0 4 0a2 2 0 1 0-4 0z M11.5 6.5a2 2 0 1 0 4 0a2 2 0 1 0-4 0z M15 10a2 2 0 1 0 4 0a2 2 0 1 0-4 0z M12 12c-2.8 0-5 2.4-5 4.6C7 18.9 8.6 20 10 20c.8 0 1.3-.3 2-.3s1.2.3 2 .3c1.4 0 3-1.1 3-3.4C17 14.4 14.8 12 12 12z",
               true, false, 0.0F, null, 56);
         // Index 22 reuses index 21's path. It passes false, 1.5 and 40 where index 21 passes
         // true, 0 and 56.
         case 22 -> RoundedIcons.buildIcon("DsPawO",
               "M5 10a2 2 0 1 0 4 0a2 2 0 1 0-4 0z M8.5 6.5a2 2 0 1 0 4 0a2 2 0 1 0-4 0z M11.5 6.5a2 2 0 1 0 4 0a2 2 0 1 0-4 0z M15 10a2 2 0 1 0 4 0a2 2 0 1 0-4 0z M12 12c-2.8 0-5 2.4-5 4.6C7 18.9 8.6 20 10 20c.8 0 1.3-.3 2-.3s1.2.3 2 .3c1.4 0 3-1.1 3-3.4C17 14.4 14.8 12 12 12z",
               false, false, 1.5F, null, 40);
         case 23 -> RoundedIcons.buildIcon("DsChart",
               "M5 12.5a1 1 0 0 1 1-1h2.5a1 1 0 0 1 1 1V20H5z M10.25 5a1 1 0 0 1 1-1h1.5a1 1 0 0 1 1 1v15h-3.5z M15.5 9.5a1 1 0 0 1 1-1H18a1 1 0 0 1 1 1V20h-3.5z",
               true, false, 0.0F, null, 56);
         // Index 24 repeats index 23's path with the first boolean false. Its remaining arguments
         // match index 23.
         case 24 -> RoundedIcons.buildIcon("DsChartO",
               "M5 12.5a1 1 0 0 1 1-1h2.5a1 1 0 0 1 1 1V20H5z M10.25 5a1 1 0 0 1 1-1h1.5a1 1 0 0 1 1 1v15h-3.5z M15.5 9.5a1 1 0 0 1 1-1H18a1 1 0 0 1 1 1V20h-3.5z",
               false, false, 0.0F, null, 56);
         case 25 -> RoundedIcons.buildIcon("DsDish", "M12 3a9 9 0 1 0 0.01 0z M12 5.5a6.5 6.5 0 1 1-0.01 0z M12 8a4 4 0 1 0 0.01 0z",
               true, true, 0.0F, null, 48);
         case 26 -> RoundedIcons.buildIcon("DsDishO", "M12 3a9 9 0 1 0 0.01 0z M12 7a5 5 0 1 0 0.01 0z", false, false, 0.0F, null,
               56);
         case 27 -> RoundedIcons.buildIcon("DsTool",
               "M4 9h16a1 1 0 0 1 1 1v9a2 2 0 0 1-2 2H5a2 2 0 0 1-2-2v-9a1 1 0 0 1 1-1z M10.5 13h3v2h-3z",
               true, true, 0.0F, "M9 9V6a1 1 0 0 1 1-1h4a1 1 0 0 1 1 1v3", 16);
         // Index 28 repeats index 27's two paths with both booleans false and a final int of 24
         // instead of 16.
         case 28 -> RoundedIcons.buildIcon("DsToolO",
               "M4 9h16a1 1 0 0 1 1 1v9a2 2 0 0 1-2 2H5a2 2 0 0 1-2-2v-9a1 1 0 0 1 1-1z M10.5 13h3v2h-3z",
               false, false, 0.0F, "M9 9V6a1 1 0 0 1 1-1h4a1 1 0 0 1 1 1v3", 24);
         // Any index not matched above lands here, including negatives and values above 28. The
         // path equals index 18's, with false, 1.5 and 40 in place of true, 0 and 56.
         default -> RoundedIcons.buildIcon("DsSparkO",
               "M12 3c.6 4.6 2.4 6.4 7 7-4.6.6-6.4 2.4-7 7-.6-4.6-2.4-6.4-7-7 4.6-.6 6.4-2.4 7-7z M19 14.5c.3 1.8.9 2.4 2.7 2.7-1.8.3-2.4.9-2.7 2.7-.3-1.8-.9-2.4-2.7-2.7 1.8-.3 2.4-.9 2.7-2.7z",
               false, false, 1.5F, null, 40);
      };
   }
}
