package com.caltano.platform.ui.loyalty.coupons.menu

import com.caltano.platform.ui.componentCore.AdActionType

/**
 * Passes an ad selection outward with its action name, target and type.
 */
public data class DidSelectAd(
        val adActionName: String,
        val adActionTarget: String,
        val adActionType: AdActionType,
    ) : CouponsCategoryMenuExternalEvent()
