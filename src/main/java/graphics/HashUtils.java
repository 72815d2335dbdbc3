/*
 * Returns (Long.hashCode(c) + a) * b; e.g. c=5, a=1, b=3 gives 18.
 */
package graphics;

public abstract class HashUtils {
   public static int hashCombine(int a, int b, long c) {
      return (Long.hashCode(c) + a) * b;
   }
}
