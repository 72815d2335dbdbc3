/*
 * On attach, searches stores by location with the home-store refresh switched on.
 */
package com.caltano.platform.feature.priretix.presentation.map

internal suspend fun DefaultStoreLocatorMapViewModel.onAttachedSearchStores() {
    searchStoresByLocation(
        refreshUserHomeStore = true,
    )
}
