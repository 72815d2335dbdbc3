package com.caltano.platform.ui.loyalty.wallet.navigation.coupon

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen

/**
 * The screens of the coupon flow, pushed by CouponNavigationRouter and shown by
 * CouponNavigationEventHandler. The clipped and redeemed lists have no screen name of their own
 * and are not tracked.
 */
sealed class CouponScreen(override val screenName: ScreenName?) : NavigationScreen {
    data object Menu : CouponScreen(ScreenName.ObbeTixMenu)

    data object ClippedCoupons : CouponScreen(null)

    data object RedeemedCoupons : CouponScreen(null)

    /**
     * selectedCategoryId may be null, meaning no category is preselected.
     */
    public data class ObbeTix(val selectedCategoryId: String?) : CouponScreen(screenName = ScreenName.ObbeTixDetails)

    /**
     * screenAttributes must be non-null here, unlike in CashBackDetails.
     */
    public data class CouponDetails(val couponId: String, val screenAttributes: Map<String, String>, val storeLocatorEnabled: Boolean) : CouponScreen(
        screenName = ScreenName.CouponDetail,
    )

    /**
     * screenAttributes is nullable here, whereas CouponDetails requires it. Logged as
     * ScreenName.CashBackDetail.
     */
    public data class CashBackDetails(val rebateId: String, val screenAttributes: Map<String, String>?, val storeLocatorEnabled: Boolean) : CouponScreen(
        screenName = ScreenName.CashBackDetail,
    )
}
