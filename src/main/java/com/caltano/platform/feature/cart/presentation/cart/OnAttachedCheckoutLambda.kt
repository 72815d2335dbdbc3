/*
 * Watches the interactor's checkout status, skips nulls, and hands each status to a new
 * OnAttachedCheckoutStatusLambda.
 */
package com.caltano.platform.feature.cart.presentation.cart

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal class OnAttachedCheckoutLambda(
    private val viewModel: DefaultCartViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        // collectLatest cancels a handler still running when a newer status arrives.
        viewModel.cartInteractor.checkoutStatusFlow.filterNotNull().collectLatest {
                status -> OnAttachedCheckoutStatusLambda(viewModel).invoke(status)
        }
    }
}
