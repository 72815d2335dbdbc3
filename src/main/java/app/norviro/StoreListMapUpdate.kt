/*
 * Produces a state transform that stores a fetched page of stores and derives from it the request
 * id, the zoom and empty-state flags and, when searching all stores, a new map center.
 */
package app.norviro

import com.caltano.platform.domain.store.model.StoreSummaryV2
import com.caltano.platform.feature.priretix.presentation.map.DefaultStoreLocatorMapViewModel
import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapViewModelState
import com.caltano.platform.util.coordinates.SwiftlyLatLong
import java.util.UUID

internal class StoreListMapUpdate(
    private val generateId: Boolean,
    private val resetSearch: Boolean,
    private val stores: List<StoreSummaryV2>,
    private val pageSize: Int?,
    private val viewModel: DefaultStoreLocatorMapViewModel
): (StoreLocatorMapViewModelState) -> StoreLocatorMapViewModelState {

    override fun invoke(state: StoreLocatorMapViewModelState): StoreLocatorMapViewModelState {

        // The previous request id is kept only when neither generateId nor resetSearch is set;
        // either flag yields a fresh random UUID.
        var storeRequestId = if(!generateId && !resetSearch) {
            state.storeRequestId
        } else {
            UUID.randomUUID().toString()
        }
        // True only for an empty list with pageSize exactly 50; a null or any other page size
        // gives false.
        val showInitialEmptyState = stores.isEmpty() && pageSize == 50
        // Center the map on the midpoint of the stores' bounding box
        val mapCoords = if (viewModel.modelState.searchAllStores && stores.isNotEmpty()) {
            val coordinates = stores.map { it.location.coordinates }
            // For latitudes 40.0, 41.0 and 42.0 the center is (42.0 + 40.0) / 2 = 41.0; the
            // searchAllStores check reads the view model's model state, not the state passed in.
            val centerLatitude = (coordinates.maxOf { it.latitude } + coordinates.minOf { it.latitude }) / 2
            val centerLongitude = (coordinates.maxOf { it.longitude } + coordinates.minOf { it.longitude }) / 2
            SwiftlyLatLong(centerLatitude, centerLongitude)
        } else state.mapCoordinates
        return state.copy(
            storeRequestId = storeRequestId!!,
            shouldUpdateMapZoom = resetSearch,
            showExtendedMilesEmptyState = showInitialEmptyState,
            mapCoordinates = mapCoords,
            stores = stores
        )
    }

}
