/*
 * Two function objects that map a service model by calling a static mapping method on their data
 * source. The result is untyped (Any?).
 */
package app.mapping

import com.caltano.platform.data.priretix.DefaultShopperAddressRemoteDataSource
import com.caltano.platform.feature.deals.data.DefaultDealsRemoteDataSource
import com.caltano.platform.swiftlyservice.loyalty.model.OfferV2
import com.caltano.platform.swiftlyservice.shoppingcart.model.ShopperAddressResponse
import kotlin.jvm.functions.Function1

class OfferMapper(
    private val dataSource: DefaultDealsRemoteDataSource
) : Function1<OfferV2, Any?> {
    override fun invoke(offer: OfferV2): Any? = DefaultDealsRemoteDataSource.mapOffer(dataSource, offer)
}

class ShopperAddressResponseMapper(
    private val dataSource: DefaultShopperAddressRemoteDataSource
) : Function1<ShopperAddressResponse, Any?> {
    /**
     * The data source instance is passed as the first argument because the static method takes it
     * explicitly.
     */
    override fun invoke(response: ShopperAddressResponse): Any? =
        DefaultShopperAddressRemoteDataSource.mapShopperAddressResponse(dataSource, response)
}
