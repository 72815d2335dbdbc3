/*
 * Function that wraps a list of store summaries, together with the location given at construction,
 * into a GetStoresResultV2. The same location is paired with every list passed in.
 */
package app.storelocator2

import com.caltano.platform.domain.storelocator.model.GetStoresResultV2
import com.caltano.platform.domain.store.model.StoreSummaryV2
import com.caltano.platform.util.coordinates.SwiftlyLatLong

class StoresResultFactory(
    private val location: SwiftlyLatLong,
) : (List<StoreSummaryV2>) -> GetStoresResultV2 {
    override fun invoke(stores: List<StoreSummaryV2>): GetStoresResultV2 {
        return GetStoresResultV2(
            coordinates = location,
            stores = stores,
        )
    }
}
