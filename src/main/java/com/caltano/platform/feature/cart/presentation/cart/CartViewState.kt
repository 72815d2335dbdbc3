/*
 * Describes what the cart screen renders: the framework's shared view and screen states, the cart
 * content, and an optional error.
 */
package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState

/**
 * Only errorViewState may be null; contentViewState is always present.
 */
data class CartViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val contentViewState: CartContentViewState,
    val errorViewState: SwiftlyEmptyStateViewState?,
) : ScreenViewState<CartViewState>
