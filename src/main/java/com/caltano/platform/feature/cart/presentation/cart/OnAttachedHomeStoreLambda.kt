/*
 * Collects the user's home store state, copying each value into the view model's store detail.
 */
package com.caltano.platform.feature.cart.presentation.cart

internal class OnAttachedHomeStoreLambda(
    private val viewModel: DefaultCartViewModel
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.userHomeStoreInteractor.userHomeStoreState.collect(OnAttachedHomeStoreCollector(viewModel))
    }
}
