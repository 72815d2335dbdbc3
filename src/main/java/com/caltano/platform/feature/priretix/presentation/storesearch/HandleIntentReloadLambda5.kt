/*
 * Invoking it suspends on the captured view model's reloadData call; it keeps no state of its own.
 */
package com.caltano.platform.feature.priretix.presentation.storesearch

internal class HandleIntentReloadLambda5(
    private val viewModel: DefaultFulfillmentStoreSearchResultViewModel,
) {
    public suspend operator fun invoke() {
        viewModel.reloadData()
    }
}
