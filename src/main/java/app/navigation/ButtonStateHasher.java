package app.navigation;

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState;

public abstract class ButtonStateHasher {
    /**
     * Int overflow wraps silently. For example, hash 5, i 2 and i2 31 give (5 + 2) * 31 = 217.
     */
    public static int combineHash(SwiftlyButtonViewState swiftlyButtonViewState, int i, int i2) {
        return (swiftlyButtonViewState.hashCode() + i) * i2;
    }
}
