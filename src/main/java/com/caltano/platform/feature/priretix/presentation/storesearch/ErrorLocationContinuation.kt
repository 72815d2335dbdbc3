/*
 * Holds a view model and, when resumed, stores the given value, sets the label's sign bit and
 * calls onErrorSearchingByLocation with null, returning that call's result.
 */
package com.caltano.platform.feature.priretix.presentation.storesearch

internal class ErrorLocationContinuation(
    @JvmField
    internal val viewModel: DefaultFulfillmentStoreSearchResultViewModel,
) {
    internal var savedViewModel: DefaultFulfillmentStoreSearchResultViewModel? = null

    private var label: Int = 0

    private var result: Any? = null

    public suspend fun resume(value: Any?): Any? {
        result = value
        label = Int.MIN_VALUE or label
        return viewModel.onErrorSearchingByLocation(null)
    }
}
