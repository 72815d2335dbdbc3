package com.caltano.platform.priretix.presentation.storesearch

import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchResultViewModel
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenArguments
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenExternalEvent
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenIntent.SelectStore
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenViewModel
import com.caltano.platform.feature.priretix.presentation.storesearch.FulfillmentStoreSearchScreenViewState
import com.caltano.platform.framework.mvi.MviViewModelWrapper

/**
 * Android wrapper whose intent type is narrowed to SelectStore, so store selection is the only
 * intent typed through the wrapper. Every other interface member is delegated to vm.
 */
class AndroidFulfillmentStoreSearchScreenViewModel(
    vm: FulfillmentStoreSearchScreenViewModel
) : MviViewModelWrapper<FulfillmentStoreSearchScreenArguments, SelectStore, FulfillmentStoreSearchScreenViewState, FulfillmentStoreSearchScreenExternalEvent>(vm),
    FulfillmentStoreSearchScreenViewModel by vm
