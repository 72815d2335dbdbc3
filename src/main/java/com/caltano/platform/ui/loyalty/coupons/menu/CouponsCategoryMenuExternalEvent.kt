/*
 * Outward events that a host handles for the coupon category menu. The data classes carry a
 * category id or an ad's action, and the data objects carry nothing.
 */
package com.caltano.platform.ui.loyalty.coupons.menu

import com.caltano.platform.framework.mvi.ExternalEvent
import com.caltano.platform.ui.componentCore.AdActionType

/** What the coupon category menu reports outward. */
public sealed class CouponsCategoryMenuExternalEvent : ExternalEvent {
    public data class DidClickObbeTix(val categoryId: String) : CouponsCategoryMenuExternalEvent()

    /**
     * The ad's action name, target and type travel together so that the host can act on the tapped
     * ad.
     */
    public data class DidSelectAd(
        val adActionName: String,
        val adActionTarget: String,
        val adActionType: AdActionType,
    ) : CouponsCategoryMenuExternalEvent()

    public data object DidClickMyClippedCoupons : CouponsCategoryMenuExternalEvent()

    public data object DidClickSearch : CouponsCategoryMenuExternalEvent()

    public data object DidGoToStoreLocator : CouponsCategoryMenuExternalEvent()
}
