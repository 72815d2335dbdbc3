/*
 * Holds the coupons section's model: shared common and child view state, the coupon ids, top and
 * bottom ad placements, and a screen name for ads.
 */
package com.caltano.platform.flyers.presentation.details

import com.caltano.platform.feature.ads.ui.AdPlacement
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.CompositeStateCommon

data class FlyerCouponsModelState(
    override val commonState: CommonState,
    override val childrenViewState: CommonViewState,
    val couponIds: List<String>,
    val topAdPlacementId: AdPlacement,
    val bottomAdPlacementId: AdPlacement,
    val adScreenName: ScreenName
) : CompositeStateCommon {

    /**
     * Replaces only the two shared fields through the data class copy, so the coupon ids,
     * placements and screen name carry over unchanged.
     */
    override fun copyCommon(
        common: CommonState,
        childrenViewState: CommonViewState
    ): FlyerCouponsModelState {
        return copy(commonState = common, childrenViewState = childrenViewState)
    }
}
