/*
 * When resumed, it saves the value, sets the label's sign bit and calls loadData(false) on the
 * view model, returning that result.
 */
package com.caltano.platform.feature.priretix.presentation.storesearch

internal class LoadDataContinuation(
    @JvmField
    internal val viewModel: DefaultFulfillmentStoreSearchResultViewModel,
) {
    private var label: Int = 0

    private var result: Any? = null

    public suspend fun resume(value: Any?): Any? {
        result = value
        label = Int.MIN_VALUE or label
        return viewModel.loadData(false)
    }
}
