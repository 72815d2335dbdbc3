/*
 * Sets a product component state's ways-to-shop from the shopper's preferred order method.
 */
package app.state.reducers3

import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.priretix.model.WaysToShop
import com.caltano.platform.feature.products.presentation.productcomponent.ProductComponentModelState

class ShopperWaysToShopReducer(
    val shopperAccount: ShopperAccount?
) : (ProductComponentModelState) -> ProductComponentModelState {
    override fun invoke(state: ProductComponentModelState): ProductComponentModelState {
        return state.copy(
            waysToShop = shopperAccount?.profile?.preferredOrderMethod?.let {
                WaysToShop.fromValue(it)
            }
        )
    }
}
