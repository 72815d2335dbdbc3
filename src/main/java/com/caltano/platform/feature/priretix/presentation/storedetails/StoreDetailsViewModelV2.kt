package com.caltano.platform.feature.priretix.presentation.storedetails

import com.caltano.platform.framework.mvi.MviViewModel

/** A store's details: address, hours, contacts, and setting it as the shopper's store. */
internal interface StoreDetailsViewModelV2 :
    MviViewModel<StoreDetailsArgumentsV2, StoreDetailsIntentV2, StoreDetailsViewStateV2, StoreDetailsExternalEventV2>
