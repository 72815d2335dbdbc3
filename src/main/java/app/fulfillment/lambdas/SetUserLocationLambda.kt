/*
 * Returns a copy of the store search result state whose userLocation is the captured location.
 */
package app.fulfillment.lambdas

import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultModelState
import com.caltano.platform.util.coordinates.SwiftlyLatLong

internal class SetUserLocationLambda(
    val location: SwiftlyLatLong?
) : (FulfillmentStoreSearchResultModelState) -> FulfillmentStoreSearchResultModelState {
    override fun invoke(
        previousState: FulfillmentStoreSearchResultModelState
    ): FulfillmentStoreSearchResultModelState {
        // A null location is copied as well, clearing the stored user location.
        return previousState.copy(userLocation = this.location)
    }
}
