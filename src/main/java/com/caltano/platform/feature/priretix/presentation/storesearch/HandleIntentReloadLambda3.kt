/*
 * When invoked, suspends until the captured view model's reloadData finishes and returns nothing
 * else.
 */
package com.caltano.platform.feature.priretix.presentation.storesearch

internal class HandleIntentReloadLambda3(
    private val viewModel: DefaultFulfillmentStoreSearchResultViewModel,
) {
    public suspend operator fun invoke() {
        viewModel.reloadData()
    }
}
