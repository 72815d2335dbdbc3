/*
 * Mutable holder for three ints that VisibleRangeUpdater rewrites in place; equals, hashCode and
 * toString all read every field, so the hash changes whenever an update does.
 */
package com.caltano.platform.framework.compose;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class SwiftlyScrollRangeData implements SwiftlyScrollRange {
    /**
     * The no-argument constructor leaves all three fields at Java's default of 0.
     */
    public int highestViewedIndex;
    public int lowestViewedIndex;
    public int totalItemCount;

    public SwiftlyScrollRangeData() {
    }

    @Override
    @NotNull
    public final String toString() {
        return "SwiftlyScrollRangeData(lowestViewedIndex=" + this.lowestViewedIndex + ", highestViewedIndex=" + this.highestViewedIndex + ", totalItemCount=" + this.totalItemCount + ")";
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SwiftlyScrollRangeData)) {
            return false;
        }
        SwiftlyScrollRangeData swiftlyScrollRangeData = (SwiftlyScrollRangeData) obj;
        if (this.lowestViewedIndex != swiftlyScrollRangeData.lowestViewedIndex || this.highestViewedIndex != swiftlyScrollRangeData.highestViewedIndex || this.totalItemCount != swiftlyScrollRangeData.totalItemCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-based combination: lowest 1, highest 4 and total 10 give (1*31+4)*31+10 =
        // 1095.
        return (((this.lowestViewedIndex * 31) + this.highestViewedIndex) * 31) + this.totalItemCount;
    }
}
