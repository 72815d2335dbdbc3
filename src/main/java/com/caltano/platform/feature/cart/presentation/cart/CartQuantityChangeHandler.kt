package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.domain.cart.impl.DefaultCartInteractor
import com.caltano.platform.domain.cart.model.QuantityAction
import com.caltano.platform.domain.cart.model.ShoppingCartItem
import com.caltano.platform.feature.products.presentation.api.util.logQuantityChangeTapEvent
import com.caltano.platform.framework.config.AppConfigurationProviderImpl

/**
 * Handles a quantity change request from the cart UI.
 */
class CartQuantityChangeHandler(
    private val viewModel: DefaultCartViewModel,
    private val item: ShoppingCartItem,
    private val action: QuantityAction
) {
    suspend operator fun invoke() {
        // Logs the item's quantity before the action is applied.
        logQuantityChangeTapEvent(
            logger = viewModel.viewModelDependencies.swiftlyLogger,
            productId = item.productId,
            quantity = item.quantity,
            fulfillment = (viewModel.modelState as CartModelState).shopperWaysToShop,
        )
        // The config flag chooses the path on every tap.
        val isBatchEnabled = (viewModel.viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl)
            .ecommConfiguration.isBatchItemQuantityRequestsEnabled()
        // The batch call runs directly, with no launchActive and no error toast here.
        if (isBatchEnabled) {
            (viewModel.cartInteractor as DefaultCartInteractor).batchChangeCartItemQuantityWithTimer(item, action)
        } else {
            // Only this path runs in its own coroutine and shows a toast on failure.
            viewModel.launchActive {
                ChangeQuantityAction(viewModel, item, action)()
            }
        }
    }
}
