package com.caltano.platform.priretix.presentation

import com.caltano.platform.feature.priretix.presentation.PrireTixArguments
import com.caltano.platform.feature.priretix.presentation.PrireTixExternalEvent
import com.caltano.platform.feature.priretix.presentation.PrireTixViewModel
import com.caltano.platform.feature.priretix.presentation.PrireTixViewState
import com.caltano.platform.feature.priretix.presentation.delivery.PrireTixDeliveryViewModel
import com.caltano.platform.feature.priretix.presentation.instore.PrireTixInStoreViewModel
import com.caltano.platform.feature.priretix.presentation.pickup.PrireTixPickUpViewModel
import com.caltano.platform.framework.mvi.MviViewModelWrapper

/**
 * Android wrapper that forwards every PrireTixViewModel member to the same vm it wraps.
 * The intent slot is Any, so the wrapper declares no specific intent type.
 */
internal class AndroidPrireTixViewModel(
    vm: PrireTixViewModel
) : MviViewModelWrapper<PrireTixArguments, Any, PrireTixViewState, PrireTixExternalEvent>(vm),
    PrireTixViewModel by vm
