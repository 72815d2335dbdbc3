package com.caltano.platform.priretix.presentation.storesearch

import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultViewModel
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenArguments
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenExternalEvent
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenIntent
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenViewModel
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenViewState
import com.caltano.platform.framework.mvi.MviViewModelWrapper

/**
 * Android wrapper of the store search screen view model.
 * Every interface member is delegated to vm.
 */
class AndroidFulfillmentStoreSearchScreenViewModel(
    vm: FulfillmentStoreSearchScreenViewModel
) : MviViewModelWrapper<FulfillmentStoreSearchScreenArguments, FulfillmentStoreSearchScreenIntent, FulfillmentStoreSearchScreenViewState, FulfillmentStoreSearchScreenExternalEvent>(vm),
    FulfillmentStoreSearchScreenViewModel by vm
