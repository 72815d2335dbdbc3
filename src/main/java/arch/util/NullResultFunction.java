package arch.util;

import androidx.arch.core.util.Function;

/** Maps any list to null. */
public final class NullResultFunction implements Function {
    /**
     * The argument is never read, and null is returned whatever its type.
     */
    @Override // androidx.arch.core.util.Function
    public final Object apply(Object input) {
        return null;
    }
}
