/*
 * Combines a text view state's hash as (hashCode + offset) * multiplier; hash 10, offset 3,
 * multiplier 31 gives 403.
 */
package app.cart.reducers;

import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

public abstract class TextViewStateHasher {
    public static int hashWith(SwiftlyTextViewState swiftlyTextViewState, int offset, int multiplier) {
        return (swiftlyTextViewState.hashCode() + offset) * multiplier;
    }
}
