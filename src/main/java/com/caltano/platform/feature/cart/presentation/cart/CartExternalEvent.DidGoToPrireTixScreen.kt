package com.caltano.platform.feature.cart.presentation.cart

import com.caltano.platform.ui.priretix.presentation.api.model.FulfillmentMethod

/**
 * The fulfillment method is nullable, so this event may carry no method.
 */
data class DidGoToPrireTixScreen(
    val fulfillmentMethod: FulfillmentMethod?
) : CartExternalEvent()
