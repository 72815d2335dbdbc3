package app.navigation;

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState;

public abstract class ButtonStateHasher {
    /**
     * Int overflow wraps silently. For example, hash 5, offset 2 and multiplier 31 give (5 + 2) * 31 = 217.
     */
    public static int combineHash(SwiftlyButtonViewState swiftlyButtonViewState, int offset, int multiplier) {
        return (swiftlyButtonViewState.hashCode() + offset) * multiplier;
    }
}
