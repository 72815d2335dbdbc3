/*
 * Events the flyers list sends outward: opening the store locator, opening a flyer or static
 * flyer, and following an ad.
 */
package com.caltano.platform.flyers.presentation.list

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.componentCore.AdActionType

sealed class FlyersListExternalEvent : ExternalEvent {
    data object DidPressStoreLocator : FlyersListExternalEvent()

    /**
     * This event takes flyerId before storeId, while DidTapStaticFlyer takes storeId first, so
     * positional construction must match each order.
     */
    data class DidTapFlyer(
        val flyerId: String,
        val storeId: String,
    ) : FlyersListExternalEvent()

    data class DidTapStaticFlyer(
        val storeId: String,
        val flyerId: String,
    ) : FlyersListExternalEvent()

    data class DidClickAd(
        val adActionName: String,
        val adActionTarget: String,
        val adActionType: AdActionType,
    ) : FlyersListExternalEvent()
}
