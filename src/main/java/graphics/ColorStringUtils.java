package graphics;

import androidx.compose.ui.graphics.Color;

public abstract class ColorStringUtils {
   public static void appendColorString(long color, String name, StringBuilder sb) {
      String colorString = Color.toString_impl(color);
      // The color text comes first and the name follows with no separator.
      sb.append((Object)colorString);
      sb.append(name);
   }
}
