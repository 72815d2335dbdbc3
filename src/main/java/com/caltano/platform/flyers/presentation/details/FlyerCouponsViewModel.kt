package com.caltano.platform.flyers.presentation.details

import com.caltano.platform.framework.mvi.MviViewModel

/** The coupons tab of the flyer details screen. */
interface FlyerCouponsViewModel :
    MviViewModel<FlyerCouponsArguments, FlyerCouponsIntent, FlyerCouponsViewState, FlyerCouponsExternalEvent>
