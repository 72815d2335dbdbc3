/*
 * Reads a LazyListState's current layout, finds the first and last listed items whose share passes
 * a threshold, and folds them into a shared SwiftlyScrollRange so it keeps the lowest and highest
 * values seen across calls. Each invoke scans forward for the first qualifying item and backward
 * for the last, widens the stored bounds and copies a count from the layout. The range must be a
 * SwiftlyScrollRangeData, because invoke casts it, and the same object is returned after it is
 * updated in place.
 */
package com.caltano.platform.framework.compose;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListMeasuredItem;
import androidx.compose.foundation.lazy.LazyListState;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class VisibleRangeUpdater implements Function0 {
    public final LazyListState listState;
    public final SwiftlyScrollRange range;
    /**
     * Minimum share of an item's n that must remain once its overhang is subtracted; it is
     * compared with >=, so 1.0 accepts only items with no overhang.
     */
    public final float threshold;

    public VisibleRangeUpdater(@NotNull LazyListState lazyListState, @NotNull SwiftlyScrollRange swiftlyScrollRange, float f) {
        this.listState = lazyListState;
        this.range = swiftlyScrollRange;
        this.threshold = f;
    }

    @Override
    public final Object invoke() {
        LazyListState lazyListState = this.listState;
        // With an empty item list nothing is changed and the range is returned exactly as it was.
        if (!((List) lazyListState.getLayoutInfo().k).isEmpty()) {
            SwiftlyScrollRange swiftlyScrollRange = this.range;
            float f = this.threshold;

            // First item from the start whose visible fraction reaches the threshold
            LazyListMeasureResult layoutInfo = lazyListState.getLayoutInfo();
            List lazyListItemInfo = (List) layoutInfo.k;
            int size = lazyListItemInfo.size();
            int firstVisibleItem = -1;
            for (int i = 0; i >= 0 && i < size; i++) {
                LazyListMeasuredItem lazyListMeasuredItem = (LazyListMeasuredItem) ((LazyListItemInfo) lazyListItemInfo.get(i));
                // Overhang is how far m falls short of the layout's l plus how far m + n passes
                // the layout's m; for example n 100, m 20 below l and nothing past the far end
                // gives 20, a share of 0.8.
                int abs = Math.abs(Math.min(0, lazyListMeasuredItem.m - layoutInfo.l)) + Math.abs(Math.min(0, (layoutInfo.m - lazyListMeasuredItem.m) - lazyListMeasuredItem.n));
                int i2 = lazyListMeasuredItem.n;
                if (((float) (i2 - abs)) / ((float) i2) >= f) {
                    // The item's a field, not the loop position i, is what gets recorded.
                    firstVisibleItem = lazyListMeasuredItem.a;
                    break;
                }
            }

            // Last item from the end whose visible fraction reaches the threshold
            LazyListMeasureResult layoutInfo2 = lazyListState.getLayoutInfo();
            List lazyListItemInfo3 = (List) layoutInfo2.k;
            int size2 = lazyListItemInfo3.size();
            int lastVisibleItem = -1;
            // Walks from the end, so the first match is the last qualifying item; the result stays
            // -1 if no item qualifies.
            for (int i3 = size2 - 1; i3 >= 0 && i3 < size2; i3--) {
                LazyListMeasuredItem lazyListMeasuredItem2 = (LazyListMeasuredItem) ((LazyListItemInfo) lazyListItemInfo3.get(i3));
                int abs2 = Math.abs(Math.min(0, lazyListMeasuredItem2.m - layoutInfo2.l)) + Math.abs(Math.min(0, (layoutInfo2.m - lazyListMeasuredItem2.m) - lazyListMeasuredItem2.n));
                int i4 = lazyListMeasuredItem2.n;
                if (((float) (i4 - abs2)) / ((float) i4) >= f) {
                    lastVisibleItem = lazyListMeasuredItem2.a;
                    break;
                }
            }

            SwiftlyScrollRangeData swiftlyScrollRangeData = (SwiftlyScrollRangeData) swiftlyScrollRange;
            int i5 = swiftlyScrollRangeData.lowestViewedIndex;
            // -1 means no lowest index has been recorded yet
            if (i5 != -1) {
                // For example, stored 3 and found 5 keeps 3, stored 3 and found -1 keeps 3, and
                // stored -1 takes whatever this pass found.
                firstVisibleItem = firstVisibleItem == -1 ? i5 : Math.min(firstVisibleItem, i5);
            }
            swiftlyScrollRangeData.lowestViewedIndex = firstVisibleItem;
            // The highest value only grows: a pass that finds nothing yields -1, which max
            // discards against any stored value of 0 or more.
            swiftlyScrollRangeData.highestViewedIndex = Math.max(lastVisibleItem, swiftlyScrollRangeData.highestViewedIndex);
            // Overwritten on every pass rather than accumulated like the two bounds.
            swiftlyScrollRangeData.totalItemCount = lazyListState.getLayoutInfo().n;
        }
        return this.range;
    }
}
