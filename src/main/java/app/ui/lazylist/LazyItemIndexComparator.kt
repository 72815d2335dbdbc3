package app.ui.lazylist

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem

/** Orders measured lazy layout items by their index. */
internal class LazyItemIndexComparator : Comparator<LazyLayoutMeasuredItem> {
    override fun compare(a: LazyLayoutMeasuredItem, b: LazyLayoutMeasuredItem): Int {
        // Ascending by index; equal indices compare as 0.
        return a.index.compareTo(b.index)
    }
}
