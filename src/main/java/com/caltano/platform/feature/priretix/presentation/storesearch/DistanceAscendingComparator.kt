package com.caltano.platform.feature.priretix.presentation.storesearch

/**
 * Comparator that sorts store summaries by distance in ascending order.
 */
internal class DistanceAscendingComparator : Comparator<StoreSummaryWithDistance> {
    /**
     * Nearer stores sort first, and equal distances compare as zero.
     */
    override fun compare(
        o1: StoreSummaryWithDistance,
        o2: StoreSummaryWithDistance,
    ): Int = compareValues(o1.distance, o2.distance)
}
