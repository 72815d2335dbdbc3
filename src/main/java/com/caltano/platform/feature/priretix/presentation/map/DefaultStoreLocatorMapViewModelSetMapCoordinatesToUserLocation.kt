package com.caltano.platform.feature.priretix.presentation.map

/**
 * Searches stores around the user location while showing the loading spinner.
 */
internal class DefaultStoreLocatorMapViewModelSetMapCoordinatesToUserLocation(
    private val viewModel: DefaultStoreLocatorMapViewModel
) {

    suspend fun execute() {
        // Only the spinner flag is passed; the other arguments keep their defaults.
        viewModel.searchStoresByLocation(
            isShowLoadingSpinner = true
        )
    }

}
