package app.mapping

import com.caltano.platform.data.priretix.DefaultShopperAddressRemoteDataSource
import com.caltano.platform.feature.deals.data.DefaultDealsRemoteDataSource
import com.caltano.platform.feature.priretix.presentation.instore.PrireTixInStoreViewModelState
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultExternalEvent
import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.swiftlyservice.loyalty.model.DealsDto
import com.caltano.platform.swiftlyservice.shoppingcart.model.ShopperAddressResponse
import kotlin.jvm.functions.Function1

internal class SearchFailedReducer(
    private val event: ExternalEvent
): Function1<PrireTixInStoreViewModelState, PrireTixInStoreViewModelState> {
    override fun invoke(old: PrireTixInStoreViewModelState): PrireTixInStoreViewModelState {
        // Throws ClassCastException for any event other than DidStoreSearchFailed.
        val error = (event as FulfillmentStoreSearchResultExternalEvent.DidStoreSearchFailed).error
        // Stores and selection are cleared together, so no earlier results remain next to the
        // error.
        return old.copy(stores = null, selectedStoreId = null, inStoreError = error)
    }
}

internal class DealsDtoMapper(
    private val dataSource: DefaultDealsRemoteDataSource
): Function1<DealsDto, Any?> {
    /**
     * Delegates to the data source's mapping, and the result type is not narrowed here.
     */
    override fun invoke(dto: DealsDto): Any? = DefaultDealsRemoteDataSource.mapDeals(dataSource, dto)
}

internal class ShopperAddressesParser(
    private val dataSource: DefaultShopperAddressRemoteDataSource
): Function1<ShopperAddressResponse, Any?> {
    override fun invoke(response: ShopperAddressResponse): Any? =
        DefaultShopperAddressRemoteDataSource.parseShopperAddresses(dataSource, response)
}
