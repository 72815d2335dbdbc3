package com.caltano.platform.domain.storelocator

import com.caltano.platform.domain.store.model.StoreSummaryV2
import com.caltano.platform.domain.storelocator.model.GetStoresResultV2
import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

/**
 * Store search. [waysToShopFilter] is the backend's comma-joined ways-to-shop values (null: any);
 * only stores open now are listed.
 */
interface StoreLocatorInteractor {
    suspend fun getAllStores(waysToShopFilter: String?): Outcome<List<StoreSummaryV2>, Error>

    suspend fun getStoresByLatLngV2(
        latitude: Double,
        longitude: Double,
        waysToShopFilter: String?,
        pageSize: Int? = null,
    ): Outcome<List<StoreSummaryV2>, Error>

    /** Geocodes [query] (a place, an address or a ZIP code) and lists the stores around it. */
    suspend fun getStoresByQueryV2(query: String, waysToShopFilter: String?): Outcome<GetStoresResultV2, Error>
}
