/*
 * Combines a common view state's hash as (hashCode + offset) * multiplier, wrapping on int
 * overflow.
 */
package app.cart.reducers;

import com.caltano.platform.framework.mvi.CommonViewState;

public abstract class ViewStateHasher {
    public static int hashWith(CommonViewState commonViewState, int offset, int multiplier) {
        return (commonViewState.hashCode() + offset) * multiplier;
    }
}
