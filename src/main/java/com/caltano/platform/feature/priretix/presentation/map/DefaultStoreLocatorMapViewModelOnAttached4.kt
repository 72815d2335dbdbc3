/*
 * Checks, without prompting the user, whether the location permission is already granted, and only
 * then asks the view model to fetch the user location; otherwise it does nothing.
 */
package com.caltano.platform.feature.priretix.presentation.map

import com.caltano.platform.domain.storelocator.MobileLocationPermission

import dev.icerock.moko.permissions.PermissionsControllerImpl

/**
 * Fetches the user location if the location permission is already granted.
 */
internal class DefaultStoreLocatorMapViewModelOnAttached4(
    private val viewModel: DefaultStoreLocatorMapViewModel
) {

    suspend fun execute() {
        val locationPermission = viewModel.locationPermission as MobileLocationPermission
        // Both casts throw ClassCastException unless the view model holds a
        // MobileLocationPermission backed by a PermissionsControllerImpl.
        val isPermissionGranted = (locationPermission.permissionsController as PermissionsControllerImpl).isPermissionGranted(
            locationPermission.permission
        )

        when (isPermissionGranted) {
            false -> {}
            true -> {
                viewModel.fetchUserLocation()
            }
        }
    }

}
