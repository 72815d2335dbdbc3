/*
 * Lists the events the products section sends outward: a product click by id, an ad click with its
 * action name, target and type, and a sign-up tap.
 */
package com.caltano.platform.flyers.presentation.details

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.componentCore.AdActionType

sealed class FlyerProductsExternalEvent : ExternalEvent {

    data class DidClickProduct(val productId: String) : FlyerProductsExternalEvent()

    data class DidClickAd(
        val adActionName: String,
        val adActionTarget: String,
        val adActionType: AdActionType
    ) : FlyerProductsExternalEvent()
    data object DidClickSignUp : FlyerProductsExternalEvent()
}
