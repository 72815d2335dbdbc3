/*
 * Handles the find-nearest-stores tap by searching stores around the user location, moving the map
 * there, with a legacy store limit of 50.
 */
package com.caltano.platform.feature.priretix.presentation.map

internal class DefaultStoreLocatorMapViewModelOnFindNearestStoresTap(
    private val viewModel: DefaultStoreLocatorMapViewModel
) {

    suspend fun execute() {
        viewModel.searchStoresByLocation(
            moveMapToUserLocation = true,
            legacyStoreLimit = 50
        )
    }

}
