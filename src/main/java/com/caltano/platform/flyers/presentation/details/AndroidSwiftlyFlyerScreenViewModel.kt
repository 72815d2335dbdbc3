/*
 * Wraps a SwiftlyFlyerScreenViewModel so the MVI base handles its intents and state, and exposes
 * the wrapped model's interactor and child view models under the same interface.
 */
package com.caltano.platform.flyers.presentation.details

import com.caltano.platform.domain.flyers.impl.DefaultFlyersInteractor
import com.caltano.platform.framework.mvi.MviViewModelWrapper

internal class AndroidSwiftlyFlyerScreenViewModel(vm: SwiftlyFlyerScreenViewModel) :
    MviViewModelWrapper<SwiftlyFlyerScreenArguments, SwiftlyFlyerScreenIntent, SwiftlyFlyerScreenViewState, SwiftlyFlyerScreenExternalEvent>(
        vm
    ),
    SwiftlyFlyerScreenViewModel {
    /**
     * Each of these three is read from vm once, when this wrapper is constructed, and is not
     * looked up again afterwards.
     */
    override val flyersInteractor: DefaultFlyersInteractor = vm.flyersInteractor
    override val flyerProductsViewModel: FlyerProductsViewModel = vm.flyerProductsViewModel
    override val flyerCouponsViewModel: FlyerCouponsViewModel = vm.flyerCouponsViewModel
}
