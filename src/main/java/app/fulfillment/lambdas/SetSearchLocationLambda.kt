/*
 * Returns a copy of the store search result state whose searchQueryCoordinates is the captured
 * location.
 */
package app.fulfillment.lambdas

import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultModelState
import com.caltano.platform.util.coordinates.SwiftlyLatLong

internal class SetSearchLocationLambda(
    val location: SwiftlyLatLong?
) : (FulfillmentStoreSearchResultModelState) -> FulfillmentStoreSearchResultModelState {
    override fun invoke(previousState: FulfillmentStoreSearchResultModelState): FulfillmentStoreSearchResultModelState {
        // A null location is copied too, clearing any earlier search coordinates.
        return previousState.copy(searchQueryCoordinates = this.location)
    }
}
