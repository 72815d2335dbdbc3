/*
 * Reacts to a quantity stepper tap on a cart item. It logs a QuantityStepperTap analytics event,
 * then reads a configuration flag to choose how the change is sent. With batching on, the item and
 * action go to the interactor's timer-based batch call. Otherwise a ChangeQuantityAction runs in a
 * coroutine started by launchActive.
 */
package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.domain.cart.impl.DefaultCartInteractor
import com.caltano.platform.domain.cart.model.QuantityAction
import com.caltano.platform.domain.cart.model.ShoppingCartItem
import com.caltano.platform.framework.log.QuantityStepperTap
import com.caltano.platform.ui.priretix.presentation.api.util.toAnalyticsEventValue
import com.caltano.platform.framework.config.AppConfigurationProviderImpl

/**
 * Handles a quantity change request from the cart UI.
 */
internal class CartQuantityChangeHandler(
    private val viewModel: DefaultCartViewModel,
    private val item: ShoppingCartItem,
    private val action: QuantityAction
) {
    suspend operator fun invoke() {
        // The event is logged before the path is chosen, so every tap is recorded whichever path
        // runs. The count is the item's selected quantity as passed in, not the result of the
        // action.
        viewModel.viewModelDependencies.telemetryLogger.logEvent(
            QuantityStepperTap(
                productId = item.productId,
                productCount = item.quantity.selected,
                productWeight = item.quantity.unitOfMeasureText,
                fulfillmentMethod = viewModel.modelState.shopperWaysToShop.toAnalyticsEventValue(),
            )
        )
        val isBatchEnabled = (viewModel.viewModelDependencies.appConfigurationProvider as AppConfigurationProviderImpl)
            .ecommConfiguration.isBatchItemQuantityRequestsEnabled
        if (isBatchEnabled) {
            (viewModel.cartInteractor as DefaultCartInteractor).batchChangeCartItemQuantityWithTimer(item, action)
        } else {
            viewModel.launchActive {
                ChangeQuantityAction(viewModel, item, action)()
            }
        }
    }
}
