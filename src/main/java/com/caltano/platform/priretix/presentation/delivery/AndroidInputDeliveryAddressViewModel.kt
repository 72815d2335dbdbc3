/*
 * Android wrapper for the input delivery address view model, which hands vm to MviViewModelWrapper
 * and also implements InputDeliveryAddressViewModel.
 */
package com.caltano.platform.priretix.presentation.delivery

import com.caltano.platform.feature.priretix.presentation.savedaddresses.InputDeliveryAddressArguments
import com.caltano.platform.feature.priretix.presentation.savedaddresses.InputDeliveryAddressIntent
import com.caltano.platform.feature.priretix.presentation.savedaddresses.InputDeliveryAddressViewModel
import com.caltano.platform.feature.priretix.presentation.savedaddresses.InputDeliveryAddressViewState
import com.caltano.platform.feature.priretix.presentation.savedaddresses.SuggestedDeliveryAddressViewModel
import com.caltano.platform.framework.mvi.MviViewModelWrapper

/**
 * Every interface member is delegated to vm; the external event slot is Any, so no specific event
 * type is declared.
 */
internal class AndroidInputDeliveryAddressViewModel(vm: InputDeliveryAddressViewModel) :
    MviViewModelWrapper<InputDeliveryAddressArguments, InputDeliveryAddressIntent, InputDeliveryAddressViewState, Any>(vm),
    InputDeliveryAddressViewModel by vm
