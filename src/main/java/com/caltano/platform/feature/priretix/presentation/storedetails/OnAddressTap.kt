/*
 * Opens a directions chooser for the shown store. When its details carry coordinates, it fetches
 * localized chooser labels and passes them with the coordinates to mapDirections, then logs the
 * tap.
 */
package com.caltano.platform.feature.priretix.presentation.storedetails

import com.caltano.platform.framework.log.StoreDirectionsTap
import com.caltano.platform.resources.AndroidSwiftlyStringProvider
import com.caltano.platform.resources.Strings

/**
 * Handle address tap for directions.
 * Opens map application with store location for navigation.
 */
internal fun DefaultStoreDetailsViewModelV2.onAddressTap(address: String) {
    // Get coordinates from location and open directions
    modelState.storeDetails?.location?.latLong?.let { coordinates ->
        val stringProvider = viewModelDependencies.stringProvider as AndroidSwiftlyStringProvider
        
        // The labels go to launchMapDirections by position, in this order: title, body, three
        // map-app choices, cancel.
        val title = stringProvider.string(Strings.maps_apps_title)
        val message = stringProvider.string(Strings.maps_apps_body)
        val apple = stringProvider.string(Strings.maps_apps_apple)
        val google = stringProvider.string(Strings.maps_apps_google)
        val waze = stringProvider.string(Strings.maps_apps_waze)
        val cancel = stringProvider.string(Strings.common_cancel)

        mapDirections.launchMapDirections(
            coordinates,
            title,
            message,
            apple,
            google,
            waze,
            cancel
        )
    }
    
    // This call sits outside the let, so the tap is logged even when storeDetails, location or
    // latLong is null and nothing opens.
    viewModelDependencies.telemetryLogger.logEvent(StoreDirectionsTap)
}
