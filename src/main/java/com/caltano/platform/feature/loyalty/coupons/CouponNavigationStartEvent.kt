/*
 * Defines the closed set of external events that ask to open a coupon or rebate screen; both
 * detail events carry an id plus optional screen attributes and a store-locator switch that
 * defaults to true.
 */
package com.caltano.platform.feature.loyalty.coupons

import com.caltano.platform.framework.mvi.ExternalEvent

sealed class CouponNavigationStartEvent : ExternalEvent {
    data object StartCategoryMenu : CouponNavigationStartEvent()

    data object StartClippedCoupons : CouponNavigationStartEvent()

    data object StartRedeemedCoupons : CouponNavigationStartEvent()

    /**
     * categoryId is nullable, so this event can be built without a category.
     */
    data class StartObbeTix(val categoryId: String?) : CouponNavigationStartEvent()

    data class StartRebateDetails(
        val rebateId: String,
        val screenAttributes: Map<*, *> = emptyMap<Any, Any>(),
        val storeLocatorEnabled: Boolean = true
    ) : CouponNavigationStartEvent()

    data class StartCouponDetails(
        val couponId: String,
        val screenAttributes: Map<*, *> = emptyMap<Any, Any>(),
        val storeLocatorEnabled: Boolean = true
    ) : CouponNavigationStartEvent()
}
