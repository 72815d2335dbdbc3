/*
 * Streams a CharSequence's UTF-16 units; a surrogate pair yields two values.
 */
package streams;

import java.util.stream.IntStream;

public abstract class CharStreams {
   public static IntStream charStream(CharSequence text) {
      return text.chars();
   }
}
