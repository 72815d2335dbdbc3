/*
 * Called with a resolved location, it records it in the view model by passing a
 * SetUserLocationLambda holding that location to updateState.
 */
package com.caltano.platform.feature.priretix.presentation.storesearch

import app.fulfillment.lambdas.SetUserLocationLambda
import com.caltano.platform.util.coordinates.SwiftlyLatLong

internal class SearchByQueryLocationLambda(
    private val viewModel: DefaultFulfillmentStoreSearchResultViewModel,
) {
    public suspend operator fun invoke(location: SwiftlyLatLong) {
        viewModel.updateState(SetUserLocationLambda(location))
    }
}
