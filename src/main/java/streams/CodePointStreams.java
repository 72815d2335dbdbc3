package streams;

import java.util.stream.IntStream;

public abstract class CodePointStreams {
   public static IntStream codePointStream(CharSequence text) {
      // Surrogate pairs come out as one code point each.
      return text.codePoints();
   }
}
