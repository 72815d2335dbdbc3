/*
 * Suspend callable that writes a received location into the view model's usersLocation, the same
 * update grabUsersCurrentLocation performs on success.
 */
package com.caltano.platform.feature.priretix.presentation.storedetails

import com.caltano.platform.util.coordinates.SwiftlyLatLong

internal class GrabUsersCurrentLocationLambda(private val viewModel: DefaultStoreDetailsViewModelV2): suspend (SwiftlyLatLong) -> Unit {
    override suspend operator fun invoke(userLocation: SwiftlyLatLong) {
        viewModel.updateState { modelState ->
            modelState.copy(
                usersLocation = userLocation
            )
        }
    }
}
