/*
 * Immutable value that pairs an ad count with a loaded flag, and is compared and hashed by both
 * fields.
 */
package com.caltano.platform.privivan.model;

import org.jetbrains.annotations.NotNull;

public final class MultipleBannerAd {
    public final int adsCount;
    public final boolean isLoaded;

    public MultipleBannerAd(int adsCount, boolean isLoaded) {
        this.adsCount = adsCount;
        this.isLoaded = isLoaded;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the standard Boolean hash values; for adsCount 2 and isLoaded true the
        // hash is 2 * 31 + 1231 = 1293.
        return (this.adsCount * 31) + (this.isLoaded ? 1231 : 1237);
    }

    @Override
    @NotNull
    public final String toString() {
        return "MultipleBannerAd(adsCount=" + this.adsCount + ", isLoaded=" + this.isLoaded + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof check also rejects null, so equals(null) returns false without a cast.
        if (!(other instanceof MultipleBannerAd)) return false;
        MultipleBannerAd that = (MultipleBannerAd) other;

        if (this.adsCount != that.adsCount) {
            return false;
        }
        return this.isLoaded == that.isLoaded;
    }
}
