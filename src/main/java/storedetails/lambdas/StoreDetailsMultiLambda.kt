/*
 * Holds four callbacks picked by an integer fixed at construction: a language display-name lookup
 * that does not use target, an ad click report, a deals mapping, and an edited-address result
 * mapper. Each branch casts p1 and target to the types it needs.
 */
package storedetails.lambdas

import com.caltano.platform.data.priretix.DefaultShopperAddressRemoteDataSource
import com.caltano.platform.feature.deals.data.DefaultDealsRemoteDataSource
import com.caltano.platform.swiftlyservice.loyalty.model.DealsDto
import com.caltano.platform.swiftlyservice.shoppingcart.model.ShoppingCartApiV1AddressesPost200Response
import com.caltano.platform.ui.componentCore.AdActionType
import com.caltano.platform.ui.componentCore.AdType
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState
import java.util.Locale

public class StoreDetailsMultiLambda(private val target: Any, private val selector: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = when (selector) {
    // Display name of the language code in the default locale
    0 -> Locale(p1 as String).getDisplayLanguage(Locale.getDefault())
    // Reports a click for the passed string, with an empty second argument, no action type and an
    // unknown ad type.
    1 -> (target as SwiftlyAdPlacementViewState.Single).onClick(p1 as String, "", AdActionType.None, AdType.Unknown)
    2 -> (target as DefaultDealsRemoteDataSource).mapDealsDtoToList(p1 as DealsDto)
    else -> (target as DefaultShopperAddressRemoteDataSource).addressEditedResult(p1 as ShoppingCartApiV1AddressesPost200Response)
  }
}
