package com.caltano.platform.flyers.presentation.coupon

import com.caltano.platform.framework.config.LoyaltyConfiguration
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory

/**
 * The coupon sheet starts with no flyer, coupon or clip under way; the view-all button shows until
 * the sheet is closed.
 */
class FlyerCouponModelStateFactory(private val loyaltyConfiguration: LoyaltyConfiguration) : ModelStateFactory {
    override fun initialModelState(): ModelState = FlyerCouponModelState(
        commonState = CommonState(),
        flyerId = "",
        storeId = "",
        flyerType = null,
        pageNumber = 0,
        loyaltyConfig = loyaltyConfiguration,
        couponIds = emptyList(),
        coupon = null,
        couponsStateById = emptyMap(),
        claimingLoadingCoupon = false,
        claimingErrorCoupon = false,
        showViewAllButton = true,
    )
}
