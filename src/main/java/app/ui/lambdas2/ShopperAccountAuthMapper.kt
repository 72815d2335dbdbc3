/*
 * Picks a mapping by kind with one source object. Kind 0 copies a product carousel state with the
 * UPCs from the UpcsChanged intent passed as source. Every other kind wraps a ShopperAccount
 * together with the interactor's current authentication status.
 */
package app.ui.lambdas2

import com.caltano.platform.domain.auth.DefaultShopperAccountInteractor
import com.caltano.platform.domain.auth.model.ShopperAccount
import com.caltano.platform.domain.auth.model.ShopperAccountWithAuthInfo
import com.caltano.platform.feature.products.presentation.productcarousel.ProductCarouselIntent
import com.caltano.platform.feature.products.presentation.productcarousel.ProductCarouselModelState

internal class ShopperAccountAuthMapper(
    private val kind: Int,
    private val source: Any,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val state = value as ProductCarouselModelState
                val intent = source as ProductCarouselIntent.UpcsChanged
                state.copy(productsUpcs = intent.upcs)
            }
            else -> {
                val shopperAccount = value as ShopperAccount
                val interactor = source as DefaultShopperAccountInteractor
                // The status is read when the mapper runs, not when it is built, so each account
                // is paired with the status at that moment.
                ShopperAccountWithAuthInfo(
                    shopperAccount = shopperAccount,
                    authStatus = interactor.sessionInteractor.authenticationStatus,
                )
            }
        }
}
