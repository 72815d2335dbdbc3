package com.caltano.platform.flyers.presentation.details

import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ViewStateCommon

/** The coupons tab holds only the common state; its coupons are drawn by its child view models. */
data class FlyerCouponsViewState(
    override val commonViewState: CommonViewState,
) : ViewStateCommon<FlyerCouponsViewState>
