package com.caltano.platform.feature.priretix.presentation.map

/**
 * Intent for external navigation to the store identified by storeId.
 */
data class OnExternalNavigationPressed(val storeId: String) : StoreLocatorMapIntent()
