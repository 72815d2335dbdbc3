package app.mapping

import com.caltano.platform.data.priretix.DefaultShopperAddressRemoteDataSource
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.feature.deals.data.DefaultDealsRemoteDataSource
import com.caltano.platform.feature.priretix.presentation.instore.PrireTixInStoreViewModelState
import com.caltano.platform.swiftlyservice.loyalty.model.OfferV2
import com.caltano.platform.swiftlyservice.shoppingcart.model.ShopperAddressResponse
import com.caltano.platform.ui.priretix.presentation.api.util.toFulfillmentMethod
import kotlin.jvm.functions.Function1

class ShopperAccountReducer(
    private val data: ShopperAccount?
) : Function1<PrireTixInStoreViewModelState, PrireTixInStoreViewModelState> {
    override fun invoke(old: PrireTixInStoreViewModelState): PrireTixInStoreViewModelState {
        // A missing account, profile or waysToShop passes null on. toFulfillmentMethod runs on a
        // nullable receiver, so it picks the method for that case too.
        val method = data
            ?.profile
            ?.waysToShop
            ?.let(WaysToShop::fromValue)
            .toFulfillmentMethod()
        return old.copy(userFulfillmentMethod = method)
    }
}

class OfferMapper(
    private val dataSource: DefaultDealsRemoteDataSource
) : Function1<OfferV2, Any?> {
    /**
     * Delegates to the data source, and the result is returned untyped as Any?.
     */
    override fun invoke(offer: OfferV2): Any? = DefaultDealsRemoteDataSource.mapOffer(dataSource, offer)
}

class ShopperAddressResponseMapper(
    private val dataSource: DefaultShopperAddressRemoteDataSource
) : Function1<ShopperAddressResponse, Any?> {
    /**
     * Delegates to the data source, and the result is returned untyped as Any?.
     */
    override fun invoke(response: ShopperAddressResponse): Any? =
        DefaultShopperAddressRemoteDataSource.mapShopperAddressResponse(dataSource, response)
}
