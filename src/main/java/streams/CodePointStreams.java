package streams;

import j$.util.stream.IntStream;
import j$.util.stream.IntStream$VivifiedWrapper;

public abstract class CodePointStreams {
   public static IntStream codePointStream(CharSequence text) {
      // Surrogate pairs come out as one code point each, converted to the j$ IntStream type.
      return IntStream$VivifiedWrapper.convert(text.codePoints());
   }
}
