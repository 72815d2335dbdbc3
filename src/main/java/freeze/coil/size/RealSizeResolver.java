/*
 * Size resolver that always answers with the original-size marker without suspending, so all
 * instances behave alike.
 */
package freeze.coil.size;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class RealSizeResolver implements SizeResolver {

    @Override // freeze.coil.size.SizeResolver
    public final Object size(@NotNull Continuation<? super Size> continuation) {
        // Returns the value directly rather than suspending, so the continuation is never used.
        return OriginalSize.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any two instances are equal, because the compared size is the same singleton; hashCode
        // agrees with this.
        return (obj instanceof RealSizeResolver) && OriginalSize.INSTANCE.equals(OriginalSize.INSTANCE);
    }

    @Override
    public final int hashCode() {
        return OriginalSize.INSTANCE.hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        return "RealSizeResolver(size=" + OriginalSize.INSTANCE + ")";
    }
}
