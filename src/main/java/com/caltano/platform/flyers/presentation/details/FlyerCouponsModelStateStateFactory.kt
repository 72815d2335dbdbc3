package com.caltano.platform.flyers.presentation.details

import com.caltano.platform.feature.ads.ui.AdPlacement
import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory

/** The coupons tab starts with no coupon ids and the flyer detail's top and bottom ad slots. */
class FlyerCouponsModelStateStateFactory : ModelStateFactory {
    override fun initialModelState(): ModelState = FlyerCouponsModelState(
        commonState = CommonState(),
        childrenViewState = CommonViewState(),
        couponIds = emptyList(),
        topAdPlacementId = AdPlacement.HeroTop,
        bottomAdPlacementId = AdPlacement.HeroBottom,
        adScreenName = ScreenName.FlyerDetail,
    )
}
