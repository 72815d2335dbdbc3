/*
 * Wraps a FullscreenFlyerViewModel in MviViewModelWrapper, typed with the fullscreen flyer's
 * arguments, intent, view state and external event types.
 */
package com.caltano.platform.flyers.presentation.fullscreen

import com.caltano.platform.flyers.presentation.coupon.FlyerCouponViewModel
import com.caltano.platform.framework.mvi.MviViewModelWrapper

class AndroidFullscreenFlyerViewModel(
    vm: FullscreenFlyerViewModel
) : MviViewModelWrapper<
        FullscreenFlyerArguments,
        FullscreenFlyerIntent,
        FullscreenFlyerViewState,
        FullscreenFlyerExternalEvent
        >(vm), FullscreenFlyerViewModel {
    // This is read from vm once at construction, so it keeps the coupon view model instance that
    // vm held at that moment.
    override val flyerCouponViewModel: FlyerCouponViewModel = vm.flyerCouponViewModel
}
