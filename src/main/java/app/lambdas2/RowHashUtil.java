/*
 * Holds two static helpers: one joins three strings in order, so "a", "b" and "c" give "abc", and
 * one computes a row's hash as (hash + capacity) * d.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;

public abstract class RowHashUtil {
  public static String concatThree(String a, String b, String c) {
    StringBuilder result = new StringBuilder(a);
    result.append(b);
    result.append(c);
    return result.toString();
  }

  public static int combineHash(SwiftlyRowViewState.Simple prev, int capacity, int d) {
    // Throws if prev is null, and the int product wraps around on overflow.
    return (((((prev.hashCode()) + capacity)) * d));
  }
}
