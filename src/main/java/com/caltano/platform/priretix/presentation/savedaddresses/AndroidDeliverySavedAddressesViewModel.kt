package com.caltano.platform.priretix.presentation.savedaddresses

import com.caltano.platform.feature.priretix.presentation.savedaddresses.DeliverySavedAddressesArguments
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DeliverySavedAddressesExternalEvent
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DeliverySavedAddressesIntent
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DeliverySavedAddressesViewModel
import com.caltano.platform.feature.priretix.presentation.savedaddresses.DeliverySavedAddressesViewState
import com.caltano.platform.framework.mvi.MviViewModelWrapper

/** Android wrapper of the saved delivery addresses view model; every member is delegated to vm. */
class AndroidDeliverySavedAddressesViewModel(vm: DeliverySavedAddressesViewModel) :
    MviViewModelWrapper<DeliverySavedAddressesArguments, DeliverySavedAddressesIntent, DeliverySavedAddressesViewState, DeliverySavedAddressesExternalEvent>(vm),
    DeliverySavedAddressesViewModel by vm
