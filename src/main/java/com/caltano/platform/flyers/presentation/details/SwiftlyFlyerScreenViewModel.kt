package com.caltano.platform.flyers.presentation.details

import com.caltano.platform.domain.flyers.impl.DefaultFlyersInteractor
import com.caltano.platform.framework.mvi.ScreenViewModel

/** The flyer details screen; its products and coupons tabs are these two child view models. */
internal interface SwiftlyFlyerScreenViewModel :
    ScreenViewModel<SwiftlyFlyerScreenArguments, SwiftlyFlyerScreenIntent, SwiftlyFlyerScreenViewState, SwiftlyFlyerScreenExternalEvent> {
    val flyersInteractor: DefaultFlyersInteractor
    val flyerProductsViewModel: FlyerProductsViewModel
    val flyerCouponsViewModel: FlyerCouponsViewModel
}
