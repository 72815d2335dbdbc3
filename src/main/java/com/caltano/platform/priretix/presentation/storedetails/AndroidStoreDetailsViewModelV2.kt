package com.caltano.platform.priretix.presentation.storedetails

import com.caltano.platform.feature.priretix.presentation.storedetails.StoreDetailsArgumentsV2
import com.caltano.platform.feature.priretix.presentation.storedetails.StoreDetailsExternalEventV2
import com.caltano.platform.feature.priretix.presentation.storedetails.StoreDetailsIntentV2
import com.caltano.platform.feature.priretix.presentation.storedetails.StoreDetailsViewModelV2
import com.caltano.platform.feature.priretix.presentation.storedetails.StoreDetailsViewStateV2
import com.caltano.platform.framework.mvi.MviViewModelWrapper

/** Android wrapper of the store details view model; every member is delegated to vm. */
internal class AndroidStoreDetailsViewModelV2(vm: StoreDetailsViewModelV2) :
    MviViewModelWrapper<StoreDetailsArgumentsV2, StoreDetailsIntentV2, StoreDetailsViewStateV2, StoreDetailsExternalEventV2>(vm),
    StoreDetailsViewModelV2 by vm
