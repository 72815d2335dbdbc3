package com.caltano.platform.feature.priretix.presentation.storesearch

import com.caltano.platform.framework.mvi.MviViewModel

/** What the store search screen is asked to do; its result list is the child's. */
sealed class FulfillmentStoreSearchScreenIntent {
    data class OnSearchQueryChanged(val searchQuery: String) : FulfillmentStoreSearchScreenIntent()

    /** Shop at the selected store with the screen's way to shop. */
    data object SelectStore : FulfillmentStoreSearchScreenIntent()

    /** The shopper agreed to empty the cart before changing store. */
    data object OnEmptyCartConfirmed : FulfillmentStoreSearchScreenIntent()
}

/** Store search: a search bar and a button over the store search result list, and setting the chosen store. */
interface FulfillmentStoreSearchScreenViewModel :
    MviViewModel<FulfillmentStoreSearchScreenArguments, FulfillmentStoreSearchScreenIntent, FulfillmentStoreSearchScreenViewState, FulfillmentStoreSearchScreenExternalEvent> {
    val storeSearchResultViewModel: FulfillmentStoreSearchResultViewModel
}
