/*
 * Handles one checkout status: CheckoutComplete shows a success toast, and every status is then
 * cleared by emitting null into the flow, which needs cartInteractor to be a DefaultCartInteractor
 * for the cast to succeed.
 */
package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.domain.cart.CartInteractor
import com.caltano.platform.domain.cart.impl.DefaultCartInteractor
import com.caltano.platform.resources.Strings
import com.caltano.platform.ui.componentCore.ToastAlertViewState

internal class OnAttachedCheckoutStatusLambda(
    private val viewModel: DefaultCartViewModel
) : suspend (CartInteractor.CheckoutStatus) -> Unit {

    override suspend fun invoke(status: CartInteractor.CheckoutStatus) {
        // Other statuses show nothing but still reach the reset below.
        if (status == CartInteractor.CheckoutStatus.CheckoutComplete) {
            // Tapping the toast calls back into the view model.
            viewModel.showToastAlert(
                ToastAlertViewState.Success(
                    title = viewModel.viewModelDependencies.stringProvider.string(Strings.cart_order_placed_toast_title),
                    subtitle = viewModel.viewModelDependencies.stringProvider.string(Strings.cart_order_placed_toast_subtitle),
                    onTap = { viewModel.onSuccessfulCheckoutToastClicked() }
                )
            )
        }
        // Reset the status so the same checkout is not handled twice
        (viewModel.cartInteractor as DefaultCartInteractor).checkoutStatusFlow.emit(null)
    }
}
