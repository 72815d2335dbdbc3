/*
 * Maps an input using the captured value. Kind 0 copies the captured cart's items into a product
 * component state, and any other kind combines captured token data with a shopper id.
 */
package app.state.reducers3

import com.caltano.platform.domain.auth.PhoneAuthInteractor.AuthenticatedTokenData
import com.caltano.platform.domain.auth.custom.GetShopperIdResult
import com.caltano.platform.domain.auth.firebase.FirebaseAuthenticator.TokenData
import com.caltano.platform.domain.cart.model.ShoppingCart
import com.caltano.platform.feature.products.presentation.productcomponent.ProductComponentModelState

// `kind` selects the mapping; `captured` is the value it was created with.
class CartAuthMapper(val captured: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> (input as ProductComponentModelState).copy(
                shoppingCartItems = (captured as ShoppingCart).items,
            )
            else -> {
                val result = input as GetShopperIdResult
                val tokenData = captured as TokenData
                // Token and expiry come from the captured data, and only the shopper id comes from
                // the input result.
                AuthenticatedTokenData(tokenData.token, result.shopperId, tokenData.expiresOn)
            }
        }
    }
}
