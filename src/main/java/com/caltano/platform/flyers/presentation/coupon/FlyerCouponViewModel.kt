package com.caltano.platform.flyers.presentation.coupon

import com.caltano.platform.framework.mvi.MviViewModel

/** The coupon sheet of an interactive flyer: shows the tapped coupon and lets it be clipped. */
interface FlyerCouponViewModel :
    MviViewModel<FlyerCouponArguments, FlyerCouponIntent, FlyerCouponViewState, FlyerCouponExternalEvent>
