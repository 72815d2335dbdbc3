/*
 * Maps an input in one of three ways chosen by kind, with the captured value as source. Kind 0
 * copies shopping list product completion into a product component state. Kind 1 copies an
 * ecommerce flag from the captured home page view model's configuration. Any other kind builds
 * authenticated token data with the captured string as shopper id.
 */
package app.state.reducers3

import com.caltano.platform.domain.auth.PhoneAuthInteractor.AuthenticatedTokenData
import com.caltano.platform.domain.auth.firebase.FirebaseAuthenticator.TokenData
import com.caltano.platform.domain.shoppinglist.model.ShoppingList
import com.caltano.platform.domain.shoppinglist.model.ShoppingListItem
import com.caltano.platform.feature.products.presentation.productcomponent.ProductComponentModelState
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.ui.home.DefaultHomePageViewModel
import com.caltano.platform.ui.home.HomePageModelState

// `kind` selects the mapping; `captured` is the value it was created with.
class ProductHomeTokenMapper(val captured: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = input as ProductComponentModelState
                // Only product entries are kept and other item kinds are dropped. Each product
                // becomes a (productId, isCompleted) pair.
                val products = (captured as ShoppingList).items
                    .filterIsInstance<ShoppingListItem.Product>()
                    .map { Pair(it.productId, it.isCompleted) }
                // For example, products p1 (completed) and p2 (not completed) with a non-product
                // entry between them yield [(p1, true), (p2, false)], with order kept.
                state.copy(shoppingListIdsWithCompletedState = products)
            }
            1 -> {
                val state = input as HomePageModelState
                val viewModel = captured as DefaultHomePageViewModel
                state.copy(
                    shopActionRequiresSelectedStore =
                        (viewModel.configuration.appConfigurationProvider as AppConfigurationProviderImpl)
                            .ecommConfiguration.shopActionRequiresSelectedStore,
                )
            }
            else -> {
                val data = input as TokenData
                AuthenticatedTokenData(data.token, captured as String, data.expiresOn)
            }
        }
    }
}
