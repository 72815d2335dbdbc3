package com.caltano.platform.feature.priretix.presentation.map

/**
 * Intent carrying the map's new position; both coordinates are non-null.
 */
data class OnMapMoved(val latitude: Double, val longitude: Double) : StoreLocatorMapIntent()
