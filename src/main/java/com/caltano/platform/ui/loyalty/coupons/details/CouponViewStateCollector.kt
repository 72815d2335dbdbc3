/*
 * Forwards every product component view state into the coupon details state, suspending for as
 * long as the flow emits.
 */
package com.caltano.platform.ui.loyalty.coupons.details

import com.caltano.platform.feature.products.presentation.api.viewmodel.ProductComponentViewState

internal suspend fun DefaultCouponDetailsViewModel.collectViewState() {
    productComponentViewModel.viewStateFlow.collect { newState: ProductComponentViewState ->
        updateState {
            copy(productComponentAdditionViewState = newState)
        }
    }
}
