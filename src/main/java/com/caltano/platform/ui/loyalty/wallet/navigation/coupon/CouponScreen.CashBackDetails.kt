package com.caltano.platform.ui.loyalty.wallet.navigation.coupon

import com.caltano.platform.framework.log.ScreenName

/**
 * screenAttributes is nullable here, whereas CouponDetails requires it. Logged as
 * ScreenName.CashBackDetail.
 */
public data class CashBackDetails(val rebateId: String, val screenAttributes: Map<String, String>?, val storeLocatorEnabled: Boolean) : CouponScreen(
    screenName = ScreenName.CashBackDetail,
)
