package com.caltano.platform.ui.loyalty.wallet.navigation.coupon

import com.caltano.platform.framework.ui.navigation.NavigationRouterResult

/**
 * What the coupon flow returns when it ends.
 */
sealed class CouponNavigationResult : NavigationRouterResult {
    data object Dismissed : CouponNavigationResult()
}
