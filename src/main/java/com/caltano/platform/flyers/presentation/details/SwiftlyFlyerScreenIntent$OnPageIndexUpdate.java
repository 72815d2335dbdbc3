package com.caltano.platform.flyers.presentation.details;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SwiftlyFlyerScreenIntent$OnPageIndexUpdate extends SwiftlyFlyerScreenIntent {
    public final int pageIndex;

    /**
     * Any int is accepted unchecked, including negative values.
     */
    public SwiftlyFlyerScreenIntent$OnPageIndexUpdate(int i) {
        this.pageIndex = i;
    }

    @Override
    @NotNull
    public final String toString() {
        return "OnPageIndexUpdate(pageIndex=" + this.pageIndex + ")";
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // Only pageIndex decides equality.
        if (!(obj instanceof SwiftlyFlyerScreenIntent$OnPageIndexUpdate) || this.pageIndex != ((SwiftlyFlyerScreenIntent$OnPageIndexUpdate) obj).pageIndex) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the index itself, so equal intents always hash alike.
        return this.pageIndex;
    }
}
