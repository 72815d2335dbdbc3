package com.caltano.platform.feature.priretix.presentation.storesearch

/**
 * Comparator that sorts stores primarily by whether they are the selected store (via the provided selected store comparison),
 * and secondarily by their distance in ascending order.
 */
internal class SelectedStoreThenDistanceComparator(
    private val previousComparator: SelectedStoreFirstComparator,
) : Comparator<StoreSummaryWithDistance> {
    override fun compare(
        o1: StoreSummaryWithDistance,
        o2: StoreSummaryWithDistance,
    ): Int {
        val compareSelectedStore = previousComparator.compare(o1, o2)
        return when (compareSelectedStore) {
            // Only stores tied on selection fall back to distance, so the selected store leads
            // even when it is farthest.
            0 -> compareValues(o1.distance, o2.distance)
            else -> compareSelectedStore
        }
    }
}
