/*
 * Computes (prev.hashCode() + capacity) * d, so 5, 3 and 31 give 248.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyImageSource;

public abstract class ImageSourceHashUtil {
  public static int combineHash(SwiftlyImageSource prev, int capacity, int d) {
    return (((((prev.hashCode()) + capacity)) * d));
  }
}
