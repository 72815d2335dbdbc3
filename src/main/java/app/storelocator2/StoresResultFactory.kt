package app.storelocator2

import com.caltano.platform.domain.storelocator.model.GetStoresResultV2
import com.caltano.platform.domain.storelocator.model.Store
import com.caltano.platform.util.coordinates.SwiftlyLatLong

/**
 * Pairs the location the search was made for with the stores found. An empty list is passed
 * through unchanged.
 */
class StoresResultFactory(
    private val location: SwiftlyLatLong,
) : (List<Store>) -> GetStoresResultV2 {
    override fun invoke(stores: List<Store>): GetStoresResultV2 {
        return GetStoresResultV2(
            swiftlyLatLong = location,
            stores = stores,
        )
    }
}
