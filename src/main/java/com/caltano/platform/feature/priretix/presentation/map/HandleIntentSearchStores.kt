/*
 * Handles the store-search intent by running searchStoresByLocation with its default arguments.
 */
package com.caltano.platform.feature.priretix.presentation.map

internal suspend fun DefaultStoreLocatorMapViewModel.handleIntentSearchStores() {
    searchStoresByLocation()
}
