package com.caltano.platform.feature.priretix.presentation.map

/**
 * Intent sent when the map marker of this store is selected.
 */
data class OnMapMarkerSelected(val storeId: String) : StoreLocatorMapIntent()
