/*
 * Groups five unrelated callbacks into one function object, chosen by the selector fixed at
 * construction. The captured target supplies the receiver or a value, and p1 supplies the input.
 * Selectors 0, 3 and the default return a computed value. Selector 1 configures a navigation
 * argument builder in place, and selector 2 reports an ad impression.
 */
package storedetails.lambdas

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.caltano.platform.data.priretix.DefaultShopperAddressRemoteDataSource
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.feature.deals.data.DefaultDealsRemoteDataSource
import com.caltano.platform.feature.priretix.presentation.storedetails.DefaultStoreDetailsViewModelV2
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.Strings
import com.caltano.platform.swiftlyservice.loyalty.model.DealsDto
import com.caltano.platform.swiftlyservice.shoppingcart.model.ShoppingCartApiV1AddressesPost200Response
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState

public class StoreDetailsDispatchLambda(private val target: Any, private val selector: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = when (selector) {
    // Resolves the string resource for each WaysToShop value through the view model's string
    // provider, which must be the Android implementation or the cast fails. The inner when has
    // five cases and no else, so it only compiles while those are the only values.
    0 -> ((target as DefaultStoreDetailsViewModelV2).dependencies.stringProvider as AndroidSwiftlyStringProvider).string(
        when (p1 as WaysToShop) {
            WaysToShop.INSTORE -> Strings.store_details_ways_to_shop_instore
            WaysToShop.DELIVERY -> Strings.store_details_ways_to_shop_delivery
            WaysToShop.PICKUP_INSTORE -> Strings.store_details_ways_to_shop_pickup_instore
            WaysToShop.PICKUP_CURBSIDE -> Strings.store_details_ways_to_shop_pickup_curbside
            WaysToShop.MTO -> Strings.store_details_ways_to_shop_mto
        },
    )
    // Declares the navigation argument as a string that defaults to the captured target. It
    // returns Unit because the builder is changed in place rather than returned.
    1 -> {
        val builder = p1 as NavArgumentBuilder
        builder.type = NavType.StringType
        builder.defaultValue = target as String
        Unit
    }
    // Reports an impression for the passed string, with null for the two remaining parameters.
    2 -> (target as SwiftlyAdPlacementViewState.Single).onImpressionEvent(p1 as String, null, null)
    3 -> (target as DefaultDealsRemoteDataSource).mapDealsDtoToDealList(p1 as DealsDto)
    else -> (target as DefaultShopperAddressRemoteDataSource).addressAddedResult(p1 as ShoppingCartApiV1AddressesPost200Response)
  }
}
