/*
 * Checkout view state whose top bar is built from its own fields.
 */
package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.BackButtonStyle
import com.caltano.platform.ui.componentCore.SwiftlyTopBarViewState

/**
 * By default, the screen-level state builds a simple top bar from title and closeEnabled. The back
 * button shows only when closeEnabled is true, uses the close style, and calls onCloseClick when
 * pressed. Passing commonScreenViewState explicitly skips this default, so the bar then ignores
 * these fields.
 */
data class CartCheckoutViewState(
    override val commonViewState: CommonViewState,
    val title: String,
    val closeEnabled: Boolean,
    val onCloseClick: () -> Unit,
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(
        SwiftlyTopBarViewState.Simple(
            title = title,
            showBackButton = closeEnabled,
            backButtonStyle = BackButtonStyle.Close,
            onBackPressed = onCloseClick
        )
    )
) : ScreenViewState<CartCheckoutViewState>
