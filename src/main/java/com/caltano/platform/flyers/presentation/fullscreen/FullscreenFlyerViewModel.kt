package com.caltano.platform.flyers.presentation.fullscreen

import com.caltano.platform.flyers.presentation.coupon.FlyerCouponViewModel
import com.caltano.platform.framework.mvi.ScreenViewModel

/** One flyer page full screen; a tapped coupon opens the sheet of [flyerCouponViewModel]. */
interface FullscreenFlyerViewModel :
    ScreenViewModel<FullscreenFlyerArguments, FullscreenFlyerIntent, FullscreenFlyerViewState, FullscreenFlyerExternalEvent> {
    val flyerCouponViewModel: FlyerCouponViewModel
}
