package com.caltano.platform.feature.priretix.presentation.storesearch

import com.caltano.platform.framework.mvi.MviViewModel

/** The store search result list, shared by the in-store, pickup and delivery screens. */
interface FulfillmentStoreSearchResultViewModel :
    MviViewModel<
        FulfillmentStoreSearchResultArguments,
        FulfillmentStoreSearchResultIntent,
        FulfillmentStoreSearchResultViewState,
        FulfillmentStoreSearchResultExternalEvent,
        >
