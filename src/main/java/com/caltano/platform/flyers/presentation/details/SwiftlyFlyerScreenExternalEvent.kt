/*
 * Defines the closed set of events the flyer details screen reports outward, each carrying just
 * the identifiers a handler needs. Because the class is sealed, a when over it must cover every
 * case.
 */
package com.caltano.platform.flyers.presentation.details

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.componentCore.AdActionType

internal sealed class SwiftlyFlyerScreenExternalEvent : ExternalEvent {
    data class DidClickAd(
        val adActionName: String,
        val adActionTarget: String,
        val adActionType: AdActionType,
    ) : SwiftlyFlyerScreenExternalEvent()

    data class DidClickCoupon(
        val couponId: String,
    ) : SwiftlyFlyerScreenExternalEvent()

    data class DidClickProduct(val productId: String) : SwiftlyFlyerScreenExternalEvent()

    data object DidClickSignIn : SwiftlyFlyerScreenExternalEvent()

    data object DidClickSignUp : SwiftlyFlyerScreenExternalEvent()

    /**
     * Carries pageIndex together with totalPages, so a handler gets both the page position and the
     * page count in one event.
     */
    data class DidClickFlyerPage(
        val storeId: String,
        val flyerId: String,
        val pageIndex: Int,
        val totalPages: Int,
    ) : SwiftlyFlyerScreenExternalEvent()
}
