/*
 * When resumed, it saves the passed value, sets the sign bit of its label (0 becomes
 * Int.MIN_VALUE) and calls searchStoresByCurrentLocation on the view model, returning that call's
 * result.
 */
package com.caltano.platform.feature.priretix.presentation.storesearch

internal class SearchStoresByCurrentLocationContinuation(
    @JvmField
    internal val viewModel: DefaultFulfillmentStoreSearchResultViewModel,
) {
    internal var savedViewModel: DefaultFulfillmentStoreSearchResultViewModel? = null

    private var label: Int = 0

    private var result: Any? = null

    public suspend fun resume(value: Any?): Any? {
        result = value
        label = Int.MIN_VALUE or label
        return viewModel.searchStoresByCurrentLocation()
    }
}
