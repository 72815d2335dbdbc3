/*
 * Combines a captured value with the input, and variant decides what both must be: an OTP code to
 * store, a shopper account, a ways-to-shop value, or a search view model. The first three variants
 * return updated copies of a state; the last sends the input String to the view model as a search
 * intent and returns Unit.
 */
package app.ui.lambdas

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.feature.cart.presentation.cart.CartCheckoutViewModelState
import com.caltano.platform.feature.priretix.presentation.storedetails.DefaultStoreDetailsViewModelV2.StoreDetailsModelStateV2
import com.caltano.platform.feature.presentation.age_verification.AgeVerificationOTPViewModelState
import com.caltano.platform.feature.products.presentation.searchscreen.DefaultSearchScreenViewModel
import com.caltano.platform.feature.products.presentation.searchscreen.SearchScreenIntent.OnSearchPressed

class ShopSearchLambda(
    val captured: Any?,
    val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (variant) {
            0 -> (p1 as AgeVerificationOTPViewModelState).copy(
                code = captured as String,
                isError = false,
            )
            1 -> {
                val state = p1 as StoreDetailsModelStateV2
                val shoppingMode = (captured as ShopperAccount).profile.preferredShoppingMode
                // A missing preferred mode gives a null waysToShop without calling fromValue; a
                // mode that is set goes through fromValue.
                val shop = if (shoppingMode != null) {
                    WaysToShop.fromValue(shoppingMode)
                } else {
                    null
                }
                state.copy(
                    isLoading = false,
                    waysToShop = shop,
                )
            }
            // A null captured value is accepted here and clears waysToShop on the copy.
            2 -> (p1 as CartCheckoutViewModelState).copy(
                waysToShop = captured as WaysToShop?,
            )
            else -> {
                val query = p1 as String
                val pressed = OnSearchPressed(query)
                (captured as DefaultSearchScreenViewModel).onIntent(pressed)
                Unit
            }
        }
}
