package com.caltano.platform.priretix.presentation.map

import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapArguments
import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapExternalEvent
import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapIntent
import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapViewModel
import com.caltano.platform.feature.priretix.presentation.map.StoreLocatorMapViewState
import com.caltano.platform.framework.mvi.MviViewModelWrapper

/** Android wrapper of the store locator map view model, whose members are delegated to vm. */
class AndroidStoreLocatorMapViewModel(vm: StoreLocatorMapViewModel) :
    MviViewModelWrapper<StoreLocatorMapArguments, StoreLocatorMapIntent, StoreLocatorMapViewState, StoreLocatorMapExternalEvent>(vm),
    StoreLocatorMapViewModel by vm
