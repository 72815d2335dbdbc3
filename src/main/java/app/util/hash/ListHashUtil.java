/*
 * Adds the list's hashCode to hash and multiplies the sum by multiplier, wrapping on int overflow.
 * A null list throws.
 */
package app.util.hash;

import java.util.List;

public abstract class ListHashUtil {
   public static int combineListHash(int hash, int multiplier, List list) {
      return (list.hashCode() + hash) * multiplier;
   }
}
