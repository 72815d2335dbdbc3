/*
 * Describes what the store locator map screen renders: the map, a my-location button, store
 * markers, an optional alert, address card and find-nearest-stores button, and the callbacks the
 * view calls when the map is tapped or moved.
 */
package com.caltano.platform.feature.priretix.presentation.map

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.InContentAlertViewState
import com.caltano.platform.ui.componentCore.SwiftlyAddressCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyMapViewState
import com.caltano.platform.feature.priretix.presentation.util.StoreLocatorMapMarkerViewState

/**
 * Nullable members mark UI pieces that may be absent, and onMapMovedAction receives a latitude and
 * longitude as plain doubles.
 */
data class StoreLocatorMapViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val requestId: String,
    val shouldUpdateMapZoom: Boolean,
    val mapViewState: SwiftlyMapViewState,
    val myLocationButtonViewState: SwiftlyButtonViewState,
    val storesData: List<StoreLocatorMapMarkerViewState>?,
    val onMapClickedAction: () -> Unit,
    val onMapMovedAction: (latitude: Double, longitude: Double) -> Unit,
    val inContentAlertViewState: InContentAlertViewState.Neutral?,
    val addressCardViewState: SwiftlyAddressCardViewState?,
    val findNearestStoresButtonViewState: SwiftlyButtonViewState?,
    val hasUserLocationPermission: Boolean,
) : ScreenViewState<StoreLocatorMapViewState>
