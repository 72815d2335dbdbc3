/*
 * Immutable value class of three boolean image-loader switches. The only constructor sets all
 * three to true, so every instance equals every other. toString, equals and hashCode all cover the
 * same three fields.
 */
package freeze.coil.util;

import org.jetbrains.annotations.NotNull;

import app.strings.ToStringBuilder;

public final class ImageLoaderOptions {

    public final boolean addLastModifiedToFileCacheKey;

    public final boolean launchInterceptorChainOnMainThread;

    public final boolean networkObserverEnabled;

    /**
     * No constructor takes arguments, so none of the flags can be set false here.
     */
    public ImageLoaderOptions() {
        this.addLastModifiedToFileCacheKey = true;
        this.launchInterceptorChainOnMainThread = true;
        this.networkObserverEnabled = true;
    }

    @Override
    @NotNull
    public final String toString() {
        // The last flag and the closing parenthesis go to ToStringBuilder.appendAndClose instead
        // of the append chain.
        return ToStringBuilder.appendAndClose(new StringBuilder("ImageLoaderOptions(addLastModifiedToFileCacheKey=").append(this.addLastModifiedToFileCacheKey)
                .append(", launchInterceptorChainOnMainThread=").append(this.launchInterceptorChainOnMainThread).append(", networkObserverEnabled="), this.networkObserverEnabled, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageLoaderOptions)) {
            return false;
        }
        ImageLoaderOptions imageLoaderOptions = (ImageLoaderOptions) obj;
        // Compares the three flags one by one; since the class is final, the instanceof check
        // admits only this exact class.
        return this.addLastModifiedToFileCacheKey == imageLoaderOptions.addLastModifiedToFileCacheKey && this.launchInterceptorChainOnMainThread == imageLoaderOptions.launchInterceptorChainOnMainThread && this.networkObserverEnabled == imageLoaderOptions.networkObserverEnabled;
    }

    @Override
    public final int hashCode() {
        // Hashes as 31*(31*a + b) + c with each flag counted as 0 or 1; with all three true this
        // is (31 + 1) * 31 + 1 = 993.
        int first = this.addLastModifiedToFileCacheKey ? 1 : 0;
        int hash = first * 31;
        int second = this.launchInterceptorChainOnMainThread ? 1 : 0;
        int combined = (hash + second) * 31;
        int third = this.networkObserverEnabled ? 1 : 0;
        return combined + third;
    }
}
