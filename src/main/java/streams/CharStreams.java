package streams;

import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

public abstract class CharStreams {
   public static IntStream charStream(CharSequence text) {
      // Yields UTF-16 units, so a surrogate pair appears as two separate values.
      return IntStream$VivifiedWrapper.convert(text.chars());
   }
}
