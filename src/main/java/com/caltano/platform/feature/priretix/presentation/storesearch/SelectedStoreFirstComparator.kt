package com.caltano.platform.feature.priretix.presentation.storesearch

/**
 * Comparator that prioritizes the selected store, placing it at the top of the list.
 * If both stores are selected or neither is selected, the comparison returns zero.
 */
internal class SelectedStoreFirstComparator(
    private val viewModel: DefaultFulfillmentStoreSearchResultViewModel,
) : Comparator<StoreSummaryWithDistance> {
    /**
     * Arguments are swapped so true sorts first: o1 selected gives compareValues(false, true), a
     * negative value, placing o1 before o2.
     */
    override fun compare(
        o1: StoreSummaryWithDistance,
        o2: StoreSummaryWithDistance,
    ): Int = compareValues(
        o2.storeId == viewModel.modelState.selectedStoreId,
        o1.storeId == viewModel.modelState.selectedStoreId,
    )
}
