package com.caltano.platform.feature.cart.presentation.navigation

import com.caltano.platform.framework.mvi.ExternalEvent

/**
 * Events that open the cart context.
 */
sealed class CartStartEvent : ExternalEvent {
    data object StartCart : CartStartEvent()
}
