/*
 * Holds immutable state for a flyer coupon view: the flyer and page it belongs to, the coupon ids
 * with their states by id, and flags for a claim in progress or failed.
 */
package com.caltano.platform.flyers.presentation.coupon

import com.caltano.platform.domain.loyalty.models.coupons.Coupon
import com.caltano.platform.domain.loyalty.models.coupons.CouponState
import com.caltano.platform.framework.config.LoyaltyConfiguration
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon

public data class FlyerCouponModelState(
    override val commonState: CommonState,
    val flyerId: String,
    val storeId: String,
    val flyerType: String?,
    val pageNumber: Int,
    val loyaltyConfig: LoyaltyConfiguration,
    val couponIds: List<String>,
    val coupon: Coupon?,
    val couponsStateById: Map<String, CouponState>,
    val claimingLoadingCoupon: Boolean,
    val claimingErrorCoupon: Boolean,
    val showViewAllButton: Boolean,
) : StateCommon {

    /**
     * Lets shared code swap in a new CommonState while the data class copy keeps every
     * coupon-specific field unchanged.
     */
    override fun copyCommon(commonState: CommonState): FlyerCouponModelState = copy(commonState = commonState)
}
