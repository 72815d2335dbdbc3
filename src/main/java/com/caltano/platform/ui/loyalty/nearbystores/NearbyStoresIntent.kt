package com.caltano.platform.ui.loyalty.nearbystores

/**
 * Sealed, so a when over intents is exhaustive. NearbyStorePressed is currently its only case.
 */
sealed class NearbyStoresIntent {
    data class NearbyStorePressed(val storeId: String) : NearbyStoresIntent()
}
