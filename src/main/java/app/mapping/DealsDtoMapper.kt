/*
 * Two function objects that pass a network response, together with the captured remote data
 * source, to that data source's static mapping helper and return its result unchanged.
 */
package app.mapping

import com.caltano.platform.data.priretix.DefaultShopperAddressRemoteDataSource
import com.caltano.platform.feature.deals.data.DefaultDealsRemoteDataSource
import com.caltano.platform.swiftlyservice.loyalty.model.DealsDto
import com.caltano.platform.swiftlyservice.shoppingcart.model.ShopperAddressResponse
import kotlin.jvm.functions.Function1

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
    /**
     * The data source goes first and the response second; nothing here checks or narrows the
     * parsed result.
     */
    override fun invoke(response: ShopperAddressResponse): Any? =
        DefaultShopperAddressRemoteDataSource.parseShopperAddresses(dataSource, response)
}
