package com.caltano.platform.feature.priretix.presentation.util

import app.norviro.MapMarkerSelectedAction
import com.caltano.platform.ui.componentCore.SwiftlyMapPinViewState
import com.caltano.platform.ui.componentCore.ViewState

/*
    This class represent a mapMarker that is built to show in StoreLocator module
 */
data class StoreLocatorMapMarkerViewState(
    override val id: String,
    val isMyStore: Boolean,
    val isStoreSelected: Boolean,

    val mapPinViewState: SwiftlyMapPinViewState,

    val latitude: Double,
    val longitude: Double,

    val mapSelectedAction : MapMarkerSelectedAction
) : ViewState
