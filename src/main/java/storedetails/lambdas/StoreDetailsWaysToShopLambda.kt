/*
 * Holds three callbacks chosen by the selector. One reducer sets waysToShop from the captured
 * shopper account. Another branch clears the search query on the search view model. A third
 * reducer ends loading on the LordaRel state and copies the Unauthenticated error message.
 */
package storedetails.lambdas

import com.caltano.platform.domain.auth.AuthenticationStatus
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.feature.priretix.presentation.storedetails.DefaultStoreDetailsViewModelV2
import com.caltano.platform.feature.identity.presentation.lordarel.DefaultLordaRelViewModel
import com.caltano.platform.feature.products.presentation.searchscreen.DefaultSearchScreenViewModel

public class StoreDetailsWaysToShopLambda(private val target: Any?, private val selector: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = when (selector) {
    0 -> (p1 as DefaultStoreDetailsViewModelV2.StoreDetailsModelStateV2).copy(
        waysToShop = (target as ShopperAccount?)?.profile?.preferredWaysToShop?.let { WaysToShop.fromValue(it) },
    )
    1 -> (target as DefaultSearchScreenViewModel).clearSearchQuery(p1 as String)
    else -> (p1 as DefaultLordaRelViewModel.LordaRelModelState).copy(
        internalErrorMessage = (target as AuthenticationStatus.Unauthenticated).errorMessage,
        isLoading = false,
    )
  }
}
