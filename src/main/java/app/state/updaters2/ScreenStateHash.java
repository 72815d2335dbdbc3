package app.state.updaters2;

import com.caltano.platform.framework.mvi.CommonScreenViewState;

public abstract class ScreenStateHash {
    /** Combines the state's hash code with a running hash: (hash + offset) * multiplier. */
    public static int hash(CommonScreenViewState state, int offset, int multiplier) {
        // Arithmetic wraps on int overflow. For example, hashCode 10, offset 3 and multiplier 31
        // give 403.
        return (state.hashCode() + offset) * multiplier;
    }
}
