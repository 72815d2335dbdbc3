package com.caltano.platform.ui.loyalty.nearbystores

/**
 * Sealed, so a when over intents is exhaustive. The two selections tell whether the offer is
 * available at the shopper's store, which picks the headline.
 */
sealed class NearbyStoresIntent {
    data class NearbyStorePressed(val storeId: String) : NearbyStoresIntent()

    data object OnAvailableOfferStoreSelected : NearbyStoresIntent()

    data object OnUnavailableOfferStoreSelected : NearbyStoresIntent()
}
