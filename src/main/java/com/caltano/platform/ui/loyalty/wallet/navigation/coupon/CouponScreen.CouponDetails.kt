package com.caltano.platform.ui.loyalty.wallet.navigation.coupon

import com.caltano.platform.framework.log.ScreenName

/**
 * screenAttributes must be non-null here, unlike in CashBackDetails.
 */
public data class CouponDetails(val couponId: String, val screenAttributes: Map<String, String>, val storeLocatorEnabled: Boolean) : CouponScreen(
    screenName = ScreenName.CouponDetail,
)
